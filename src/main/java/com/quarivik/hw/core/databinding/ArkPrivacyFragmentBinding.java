/*
 * Binds the ark_privacy_fragment layout. Either inflate overload builds the view tree and hands it
 * to bind, which finds the content text and the disagree and agree buttons by id. bind wraps them
 * with the LinearLayout root in an immutable holder. A missing child or a root of another class
 * stops binding with an exception, so a returned binding always has all three views.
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

public final class ArkPrivacyFragmentBinding implements ViewBinding {
    @NonNull
    public final TextView arkPrivacyTvContent;
    @NonNull
    public final Button arkPrivacyBtDisagree;
    @NonNull
    public final Button arkPrivacyBtAgree;
    @NonNull
    private final LinearLayout rootView;

    private ArkPrivacyFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView arkPrivacyTvContent, @NonNull Button arkPrivacyBtDisagree, @NonNull Button arkPrivacyBtAgree) {
        this.rootView = rootView;
        this.arkPrivacyTvContent = arkPrivacyTvContent;
        this.arkPrivacyBtDisagree = arkPrivacyBtDisagree;
        this.arkPrivacyBtAgree = arkPrivacyBtAgree;
    }

    @NonNull
    public static ArkPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching by hand lets bind receive the inflated root
        // itself. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ark_privacy_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkPrivacyFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run content, disagree, agree, and the first absent id is named in the
        // NullPointerException, e.g. '<package>:id/ark_privacy_bt_agree' when only the agree
        // button is missing.
        id = R.id.ark_privacy_tv_content;
        TextView arkPrivacyTvContent = ViewBindings.findChildViewById(rootView, id);
        if (arkPrivacyTvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_privacy_bt_disagree;
        Button arkPrivacyBtDisagree = ViewBindings.findChildViewById(rootView, id);
        if (arkPrivacyBtDisagree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_privacy_bt_agree;
        Button arkPrivacyBtAgree = ViewBindings.findChildViewById(rootView, id);
        if (arkPrivacyBtAgree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the bound root is not a LinearLayout.
        return new ArkPrivacyFragmentBinding((LinearLayout) rootView, arkPrivacyTvContent, arkPrivacyBtDisagree, arkPrivacyBtAgree);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
