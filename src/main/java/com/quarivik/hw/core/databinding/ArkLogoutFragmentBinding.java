/*
 * Holds the logout layout's back and logout buttons together with the LinearLayout root. Both
 * inflate overloads end in bind, which requires each button and throws, naming the resource, when
 * one is missing.
 */
package com.quarivik.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.hw.core.R;

public final class ArkLogoutFragmentBinding implements ViewBinding {
    @NonNull
    public final Button arkLogoutIvBack;
    @NonNull
    public final Button arkLogoutBtLogout;
    @NonNull
    private final LinearLayout rootView;

    private ArkLogoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button arkLogoutIvBack, @NonNull Button arkLogoutBtLogout) {
        this.rootView = rootView;
        this.arkLogoutIvBack = arkLogoutIvBack;
        this.arkLogoutBtLogout = arkLogoutBtLogout;
    }

    @NonNull
    public static ArkLogoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkLogoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params, then attaches by hand so the inflated
        // root is what bind receives and returns; parent must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.ark_logout_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkLogoutFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ark_logout_iv_back;
        Button arkLogoutIvBack = ViewBindings.findChildViewById(rootView, id);
        // The back button is checked first, so it is the one reported when both are absent.
        if (arkLogoutIvBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_logout_bt_logout;
        Button arkLogoutBtLogout = ViewBindings.findChildViewById(rootView, id);
        if (arkLogoutBtLogout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ArkLogoutFragmentBinding((LinearLayout) rootView, arkLogoutIvBack, arkLogoutBtLogout);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
