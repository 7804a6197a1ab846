/*
 * Gives typed access to the bind screen's back button, tip text and two further buttons in a
 * fragment layout. Either inflate overload builds the tree and passes it to bind. bind resolves
 * the four children in field order and wraps them, with the LinearLayout root, in a holder that
 * never changes afterward.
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

public final class ArkBindFragmentBinding implements ViewBinding {
    @NonNull
    public final Button arkBindIvBack;
    @NonNull
    public final TextView arkBindTvBindTip;
    @NonNull
    public final Button arkBindBtGoogle;
    @NonNull
    public final Button arkBindBtFacebook;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, after every reference has been checked as
     * non-null.
     */
    private ArkBindFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button arkBindIvBack, @NonNull TextView arkBindTvBindTip, @NonNull Button arkBindBtGoogle, @NonNull Button arkBindBtFacebook) {
        this.rootView = rootView;
        this.arkBindIvBack = arkBindIvBack;
        this.arkBindTvBindTip = arkBindTvBindTip;
        this.arkBindBtGoogle = arkBindBtGoogle;
        this.arkBindBtFacebook = arkBindBtFacebook;
    }

    @NonNull
    public static ArkBindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkBindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating keeps the inflated root as the return value while
        // still using parent for layout params. attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.ark_bind_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkBindFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ark_bind_iv_back;
        Button arkBindIvBack = ViewBindings.findChildViewById(rootView, id);
        // A null here means the layout lacks this ID; the exception names it through
        // getResourceName and stops before the other three lookups.
        if (arkBindIvBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_bind_tv_bind_tip;
        TextView arkBindTvBindTip = ViewBindings.findChildViewById(rootView, id);
        if (arkBindTvBindTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_bind_bt_google;
        Button arkBindBtGoogle = ViewBindings.findChildViewById(rootView, id);
        if (arkBindBtGoogle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_bind_bt_facebook;
        Button arkBindBtFacebook = ViewBindings.findChildViewById(rootView, id);
        if (arkBindBtFacebook == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // If the layout's top view is not a LinearLayout, this cast throws ClassCastException.
        return new ArkBindFragmentBinding((LinearLayout) rootView, arkBindIvBack, arkBindTvBindTip, arkBindBtGoogle, arkBindBtFacebook);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
