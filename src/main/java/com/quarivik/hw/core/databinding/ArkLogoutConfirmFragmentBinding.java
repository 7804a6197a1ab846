/*
 * Binds the logout confirmation layout: a back button, the uid text view and a next button under a
 * LinearLayout root. The inflate overloads build the tree and call bind. bind looks up the three
 * children in that order and creates the holder only when all of them exist.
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

public final class ArkLogoutConfirmFragmentBinding implements ViewBinding {
    @NonNull
    public final Button arkLogoutConfirmIvBack;
    /**
     * Never null, like the other fields: bind rejects the layout if this view is absent.
     */
    @NonNull
    public final TextView arkLogoutConfirmTvUid;
    @NonNull
    public final Button arkLogoutConfirmBtNext;
    @NonNull
    private final LinearLayout rootView;

    private ArkLogoutConfirmFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button arkLogoutConfirmIvBack, @NonNull TextView arkLogoutConfirmTvUid, @NonNull Button arkLogoutConfirmBtNext) {
        this.rootView = rootView;
        this.arkLogoutConfirmIvBack = arkLogoutConfirmIvBack;
        this.arkLogoutConfirmTvUid = arkLogoutConfirmTvUid;
        this.arkLogoutConfirmBtNext = arkLogoutConfirmBtNext;
    }

    @NonNull
    public static ArkLogoutConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and its layout attributes go unused until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkLogoutConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attaching by hand keeps the inflated view as the return value; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.ark_logout_confirm_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArkLogoutConfirmFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ark_logout_confirm_iv_back;
        Button arkLogoutConfirmIvBack = ViewBindings.findChildViewById(rootView, id);
        // A missing view throws NullPointerException with its resource name, so a layout edit that
        // drops or renames an ID fails here rather than later in a caller.
        if (arkLogoutConfirmIvBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_logout_confirm_tv_uid;
        TextView arkLogoutConfirmTvUid = ViewBindings.findChildViewById(rootView, id);
        if (arkLogoutConfirmTvUid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_logout_confirm_bt_next;
        Button arkLogoutConfirmBtNext = ViewBindings.findChildViewById(rootView, id);
        if (arkLogoutConfirmBtNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast needs the layout's top element to be a LinearLayout.
        return new ArkLogoutConfirmFragmentBinding((LinearLayout) rootView, arkLogoutConfirmIvBack, arkLogoutConfirmTvUid, arkLogoutConfirmBtNext);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
