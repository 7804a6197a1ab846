/*
 * Binds the views of the ark_main_fragment layout. inflate builds the layout, and bind looks up
 * nine required children by id and stops at the first one missing. The result keeps typed
 * references to those children and to the LinearLayout root. Callers either use an inflate
 * overload or pass bind a view tree they already hold, so bind is the one place where lookups and
 * checks happen. The fields are final and set once in the private constructor, so a binding never
 * changes which views it points to.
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

public final class ArkMainFragmentBinding implements ViewBinding {
    @NonNull
    public final Button arkMainIvClose;
    @NonNull
    public final TextView arkMainTvUid;
    @NonNull
    public final Button arkMainBtCopy;
    @NonNull
    public final Button arkMainBtBind;
    @NonNull
    public final Button arkMainBtSwitch;
    @NonNull
    public final Button arkMainBtAgreement;
    @NonNull
    public final Button arkMainBtService;
    @NonNull
    public final Button arkMainBtLogout;
    @NonNull
    public final Button arkMainBtExit;
    @NonNull
    private final LinearLayout rootView;

    private ArkMainFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button arkMainIvClose, @NonNull TextView arkMainTvUid, @NonNull Button arkMainBtCopy, @NonNull Button arkMainBtBind, @NonNull Button arkMainBtSwitch, @NonNull Button arkMainBtAgreement, @NonNull Button arkMainBtService, @NonNull Button arkMainBtLogout, @NonNull Button arkMainBtExit) {
        this.rootView = rootView;
        this.arkMainIvClose = arkMainIvClose;
        this.arkMainTvUid = arkMainTvUid;
        this.arkMainBtCopy = arkMainBtCopy;
        this.arkMainBtBind = arkMainBtBind;
        this.arkMainBtSwitch = arkMainBtSwitch;
        this.arkMainBtAgreement = arkMainBtAgreement;
        this.arkMainBtService = arkMainBtService;
        this.arkMainBtLogout = arkMainBtLogout;
        this.arkMainBtExit = arkMainBtExit;
    }

    @NonNull
    public static ArkMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArkMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below, so
        // parent only supplies the root's layout params. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.ark_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing it throws with the root already added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ArkMainFragmentBinding bind(@NonNull View rootView) {
        // id is reused so each failure message names the exact resource. Checks run in field order
        // and the first missing view is the one reported, e.g. a layout without ark_main_tv_uid
        // fails with 'Missing required view with ID: <package>:id/ark_main_tv_uid'.
        int id;
        id = R.id.ark_main_iv_close;
        // The generic result is cast to Button on assignment, so a view with this id of another
        // class throws ClassCastException before the null check.
        Button arkMainIvClose = ViewBindings.findChildViewById(rootView, id);
        if (arkMainIvClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_main_tv_uid;
        TextView arkMainTvUid = ViewBindings.findChildViewById(rootView, id);
        if (arkMainTvUid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_main_bt_copy;
        Button arkMainBtCopy = ViewBindings.findChildViewById(rootView, id);
        if (arkMainBtCopy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_main_bt_bind;
        Button arkMainBtBind = ViewBindings.findChildViewById(rootView, id);
        if (arkMainBtBind == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_main_bt_switch;
        Button arkMainBtSwitch = ViewBindings.findChildViewById(rootView, id);
        if (arkMainBtSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_main_bt_agreement;
        Button arkMainBtAgreement = ViewBindings.findChildViewById(rootView, id);
        if (arkMainBtAgreement == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_main_bt_service;
        Button arkMainBtService = ViewBindings.findChildViewById(rootView, id);
        if (arkMainBtService == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_main_bt_logout;
        Button arkMainBtLogout = ViewBindings.findChildViewById(rootView, id);
        if (arkMainBtLogout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ark_main_bt_exit;
        Button arkMainBtExit = ViewBindings.findChildViewById(rootView, id);
        if (arkMainBtExit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The layout's root must be a LinearLayout, or this cast throws once all child checks have
        // passed.
        return new ArkMainFragmentBinding((LinearLayout) rootView, arkMainIvClose, arkMainTvUid, arkMainBtCopy, arkMainBtBind, arkMainBtSwitch, arkMainBtAgreement, arkMainBtService, arkMainBtLogout, arkMainBtExit);
    }

    /**
     * Returns the root that was inflated or passed to bind, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
