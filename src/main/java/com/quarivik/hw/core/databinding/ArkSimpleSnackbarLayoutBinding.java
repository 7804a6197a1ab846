/*
 * Wraps the ark_simple_snackbar_layout tree. inflate creates it, and bind resolves the
 * snackbar_text TextView and the snackbar_action Button under the LinearLayout root, throwing if
 * either is missing. Only bind builds instances, so both fields are non-null once a binding
 * exists.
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

public final class ArkSimpleSnackbarLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView snackbarText;
    @NonNull
    public final Button snackbarAction;
    @NonNull
    private final LinearLayout rootView;

    private ArkSimpleSnackbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView snackbarText, @NonNull Button snackbarAction) {
        this.rootView = rootView;
        this.snackbarText = snackbarText;
        this.snackbarAction = snackbarAction;
    }

    @NonNull
    public static ArkSimpleSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkSimpleSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root layout params
        // from parent. The root is added to parent only afterwards, and only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ark_simple_snackbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkSimpleSnackbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The text is checked before the action, so a layout missing both reports snackbar_text.
        id = R.id.snackbar_text;
        TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
        if (snackbarText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.snackbar_action;
        Button snackbarAction = ViewBindings.findChildViewById(rootView, id);
        if (snackbarAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout, or this cast throws.
        return new ArkSimpleSnackbarLayoutBinding((LinearLayout) rootView, snackbarText, snackbarAction);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
