/*
 * Binds the ark_switch_tip_dialog layout. inflate builds the tree, and bind resolves its cancel
 * and confirm buttons by id under a LinearLayout root, throwing if either is absent. getRoot
 * returns that same root.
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

public final class ArkSwitchTipDialogBinding implements ViewBinding {
    @NonNull
    public final Button arkSwitchTipBtCancel;
    @NonNull
    public final Button arkSwitchTipBtConfirm;
    @NonNull
    private final LinearLayout rootView;

    private ArkSwitchTipDialogBinding(@NonNull LinearLayout rootView, @NonNull Button arkSwitchTipBtCancel, @NonNull Button arkSwitchTipBtConfirm) {
        this.rootView = rootView;
        this.arkSwitchTipBtCancel = arkSwitchTipBtCancel;
        this.arkSwitchTipBtConfirm = arkSwitchTipBtConfirm;
    }

    @NonNull
    public static ArkSwitchTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkSwitchTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params during inflation. It receives the root
        // as a child only when attachToParent is true, and in that case it must not be null.
        View root = inflater.inflate(R.layout.ark_switch_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkSwitchTipDialogBinding bind(@NonNull View rootView) {
        int id;
        // Cancel is looked up before confirm, so a tree lacking both reports
        // ark_switch_tip_bt_cancel in the message built from getResourceName.
        id = R.id.ark_switch_tip_bt_cancel;
        Button arkSwitchTipBtCancel = ViewBindings.findChildViewById(rootView, id);
        if (arkSwitchTipBtCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_switch_tip_bt_confirm;
        Button arkSwitchTipBtConfirm = ViewBindings.findChildViewById(rootView, id);
        if (arkSwitchTipBtConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ArkSwitchTipDialogBinding((LinearLayout) rootView, arkSwitchTipBtCancel, arkSwitchTipBtConfirm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
