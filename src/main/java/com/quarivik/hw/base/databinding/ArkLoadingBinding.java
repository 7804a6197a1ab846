/*
 * Builds the loading view: inflate creates the layout's view tree, then bind looks up its one
 * required ImageView and keeps it together with the root.
 */
package com.quarivik.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.hw.base.R;

public final class ArkLoadingBinding implements ViewBinding {
    @NonNull
    public final ImageView arkLoading;
    @NonNull
    private final ConstraintLayout rootView;

    private ArkLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arkLoading) {
        this.rootView = rootView;
        this.arkLoading = arkLoading;
    }

    @NonNull
    public static ArkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout's own root, which bind
        // needs. The manual addView then attaches it. If attachToParent is true and parent is
        // null, this throws NullPointerException.
        View root = inflater.inflate(R.layout.ark_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkLoadingBinding bind(@NonNull View rootView) {
        ImageView arkLoading = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ark_loading);
        if (arkLoading != null) {
            // The cast requires the root to be a ConstraintLayout; any other root view throws
            // ClassCastException.
            return new ArkLoadingBinding((ConstraintLayout) rootView, arkLoading);
        }
        // Reached when the view lacks that id, for example when bind gets a view inflated from
        // another layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ark_loading)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
