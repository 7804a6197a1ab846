/*
 * Wraps the home activity layout, whose only bound view is its FrameLayout root. bind does no ID
 * lookups and just casts the given view, so it throws ClassCastException on any other root type.
 */
package com.quarivik.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarivik.hw.core.R;

public final class ArkHomeActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ArkHomeActivityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ArkHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added by hand so that the inflated root, not parent, comes back; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ark_home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkHomeActivityBinding bind(@NonNull View rootView) {
        return new ArkHomeActivityBinding((FrameLayout) rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
