/*
 * Inflates or binds the agreement layout and keeps typed references to its back button and three
 * text views, so callers skip repeated lookups. Both inflate overloads create the view tree and
 * hand it to bind. bind checks each required child and then builds the holder, which never changes
 * afterward. getRoot returns the layout's top LinearLayout.
 */
package com.quarivik.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.hw.core.R;

public final class ArkAgreementFragmentBinding implements ViewBinding {
    /**
     * Fields are final and set once in the private constructor, so a binding always reflects the
     * tree it was built from.
     */
    @NonNull
    public final Button arkAgreementIvBack;
    @NonNull
    public final TextView arkAgreementTvPrivacy;
    @NonNull
    public final TextView arkAgreementTvUserAgreement;
    @NonNull
    public final TextView arkAgreementTvContent;
    @NonNull
    private final LinearLayout rootView;

    private ArkAgreementFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button arkAgreementIvBack, @NonNull TextView arkAgreementTvPrivacy, @NonNull TextView arkAgreementTvUserAgreement, @NonNull TextView arkAgreementTvContent) {
        this.rootView = rootView;
        this.arkAgreementIvBack = arkAgreementIvBack;
        this.arkAgreementTvPrivacy = arkAgreementTvPrivacy;
        this.arkAgreementTvUserAgreement = arkAgreementTvUserAgreement;
        this.arkAgreementTvContent = arkAgreementTvContent;
    }

    @NonNull
    public static ArkAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have nothing to resolve against and are
        // dropped, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. The view is
        // attached by hand below so the returned root is the inflated view, not the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.ark_agreement_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkAgreementFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ark_agreement_iv_back;
        Button arkAgreementIvBack = ViewBindings.findChildViewById(rootView, id);
        // bind fails fast: the first missing ID throws with its resource name, and the later
        // lookups are not tried.
        if (arkAgreementIvBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_agreement_tv_privacy;
        TextView arkAgreementTvPrivacy = ViewBindings.findChildViewById(rootView, id);
        if (arkAgreementTvPrivacy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_agreement_tv_user_agreement;
        TextView arkAgreementTvUserAgreement = ViewBindings.findChildViewById(rootView, id);
        if (arkAgreementTvUserAgreement == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_agreement_tv_content;
        TextView arkAgreementTvContent = ViewBindings.findChildViewById(rootView, id);
        if (arkAgreementTvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new ArkAgreementFragmentBinding((LinearLayout) rootView, arkAgreementIvBack, arkAgreementTvPrivacy, arkAgreementTvUserAgreement, arkAgreementTvContent);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
