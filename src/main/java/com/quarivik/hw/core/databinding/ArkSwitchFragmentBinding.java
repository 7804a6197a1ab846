/*
 * Binds the ark_switch_fragment layout to three Button fields, back, Google and Facebook, plus its
 * LinearLayout root. Both inflate overloads end in bind, which looks up each id in order and
 * throws a NullPointerException naming the first one missing. Callers therefore get either a
 * complete binding or an exception.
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

public final class ArkSwitchFragmentBinding implements ViewBinding {
    @NonNull
    public final Button arkSwitchIvBack;
    @NonNull
    public final Button arkSwitchBtGoogle;
    @NonNull
    public final Button arkSwitchBtFacebook;
    @NonNull
    private final LinearLayout rootView;

    private ArkSwitchFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button arkSwitchIvBack, @NonNull Button arkSwitchBtGoogle, @NonNull Button arkSwitchBtFacebook) {
        this.rootView = rootView;
        this.arkSwitchIvBack = arkSwitchIvBack;
        this.arkSwitchBtGoogle = arkSwitchBtGoogle;
        this.arkSwitchBtFacebook = arkSwitchBtFacebook;
    }

    @NonNull
    public static ArkSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching here rather than in the inflater keeps the return value the inflated root. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.ark_switch_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkSwitchFragmentBinding bind(@NonNull View rootView) {
        int id;
        // arkSwitchIvBack is typed Button, so if the view with this id is another class, the
        // assignment throws ClassCastException before the null check.
        id = R.id.ark_switch_iv_back;
        Button arkSwitchIvBack = ViewBindings.findChildViewById(rootView, id);
        if (arkSwitchIvBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_switch_bt_google;
        Button arkSwitchBtGoogle = ViewBindings.findChildViewById(rootView, id);
        if (arkSwitchBtGoogle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_switch_bt_facebook;
        Button arkSwitchBtFacebook = ViewBindings.findChildViewById(rootView, id);
        if (arkSwitchBtFacebook == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Only after all three checks pass is the root cast to LinearLayout and the binding built.
        return new ArkSwitchFragmentBinding((LinearLayout) rootView, arkSwitchIvBack, arkSwitchBtGoogle, arkSwitchBtFacebook);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
