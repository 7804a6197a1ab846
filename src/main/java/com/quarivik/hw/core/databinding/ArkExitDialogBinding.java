/*
 * Holds the exit dialog layout's root and its cancel and confirm buttons. inflate creates the
 * views and defers to bind, which requires both buttons and throws naming whichever is missing
 * first.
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

public final class ArkExitDialogBinding implements ViewBinding {
    @NonNull
    public final Button arkExitBtCancel;
    @NonNull
    public final Button arkExitBtConfirm;
    @NonNull
    private final LinearLayout rootView;

    private ArkExitDialogBinding(@NonNull LinearLayout rootView, @NonNull Button arkExitBtCancel, @NonNull Button arkExitBtConfirm) {
        this.rootView = rootView;
        this.arkExitBtCancel = arkExitBtCancel;
        this.arkExitBtConfirm = arkExitBtConfirm;
    }

    @NonNull
    public static ArkExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root tag's layout attributes
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the view here rather than through inflate keeps the inflated root as the result;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ark_exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkExitDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ark_exit_bt_cancel;
        Button arkExitBtCancel = ViewBindings.findChildViewById(rootView, id);
        // Cancel is checked before confirm, so a layout missing both reports the cancel ID.
        if (arkExitBtCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_exit_bt_confirm;
        Button arkExitBtConfirm = ViewBindings.findChildViewById(rootView, id);
        if (arkExitBtConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the inflated root is not a LinearLayout.
        return new ArkExitDialogBinding((LinearLayout) rootView, arkExitBtCancel, arkExitBtConfirm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
