/*
 * Binds the logout success layout, with a required back button and an optional finish button under
 * a LinearLayout root. inflate builds the tree and calls bind, which throws only when the back
 * button is missing.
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

public final class ArkLogoutSuccessFragmentBinding implements ViewBinding {
    @NonNull
    public final Button arkLogoutSuccessIvBack;
    /**
     * May be null: bind stores whatever the lookup returns, so callers must check before using it.
     */
    @Nullable
    public final Button arkLogoutSuccessBtFinish;
    @NonNull
    private final LinearLayout rootView;

    private ArkLogoutSuccessFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button arkLogoutSuccessIvBack, @Nullable Button arkLogoutSuccessBtFinish) {
        this.rootView = rootView;
        this.arkLogoutSuccessIvBack = arkLogoutSuccessIvBack;
        this.arkLogoutSuccessBtFinish = arkLogoutSuccessBtFinish;
    }

    @NonNull
    public static ArkLogoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkLogoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps the inflated root as the result; parent is used only for
        // layout params and must be non-null when attaching.
        View root = inflater.inflate(R.layout.ark_logout_success_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkLogoutSuccessFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ark_logout_success_iv_back;
        Button arkLogoutSuccessIvBack = ViewBindings.findChildViewById(rootView, id);
        if (arkLogoutSuccessIvBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_logout_success_bt_finish;
        // Unlike the back button, this lookup has no null check, so a layout without this ID still
        // binds.
        Button arkLogoutSuccessBtFinish = ViewBindings.findChildViewById(rootView, id);
        // Throws ClassCastException when the root is not a LinearLayout.
        return new ArkLogoutSuccessFragmentBinding((LinearLayout) rootView, arkLogoutSuccessIvBack, arkLogoutSuccessBtFinish);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
