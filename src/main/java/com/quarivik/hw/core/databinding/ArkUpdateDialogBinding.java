/*
 * Gives typed access to the ark_update_dialog layout's two buttons, update later and update now,
 * and to its LinearLayout root. inflate builds the tree, attaches it if asked, and then bind
 * resolves both ids. bind also accepts a tree inflated elsewhere, and it fails with an exception
 * naming the first missing id.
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

public final class ArkUpdateDialogBinding implements ViewBinding {
    @NonNull
    public final Button arkUpdateBtUpdateLater;
    @NonNull
    public final Button arkUpdateBtUpdateNow;
    @NonNull
    private final LinearLayout rootView;

    private ArkUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull Button arkUpdateBtUpdateLater, @NonNull Button arkUpdateBtUpdateNow) {
        this.rootView = rootView;
        this.arkUpdateBtUpdateLater = arkUpdateBtUpdateLater;
        this.arkUpdateBtUpdateNow = arkUpdateBtUpdateNow;
    }

    @NonNull
    public static ArkUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflation, instead of letting the inflater attach, keeps the
        // returned view the dialog root rather than parent.
        View root = inflater.inflate(R.layout.ark_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkUpdateDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run later then now, and each failure message uses the resource name, e.g.
        // '<package>:id/ark_update_bt_update_now' when only that button is missing.
        id = R.id.ark_update_bt_update_later;
        Button arkUpdateBtUpdateLater = ViewBindings.findChildViewById(rootView, id);
        if (arkUpdateBtUpdateLater == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_update_bt_update_now;
        Button arkUpdateBtUpdateNow = ViewBindings.findChildViewById(rootView, id);
        if (arkUpdateBtUpdateNow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The layout's root element must be a LinearLayout, or this cast throws.
        return new ArkUpdateDialogBinding((LinearLayout) rootView, arkUpdateBtUpdateLater, arkUpdateBtUpdateNow);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
