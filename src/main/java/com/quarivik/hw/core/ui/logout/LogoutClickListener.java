/*
 * A click listener that calls LogoutFragment's static back handler or its logout-confirm handler
 * with the stored fragment, depending on a selector set in the constructor.
 */
package com.quarivik.hw.core.ui.logout;

import android.view.View;

public final class LogoutClickListener implements View.OnClickListener{
    public final int selector;
    public final LogoutFragment fragment;

    public LogoutClickListener(LogoutFragment fragment,int selector) {
        this.selector=selector;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector){
            case 0:
                LogoutFragment.goBack(this.fragment,view);
                break;
            // Any selector other than 0 opens the confirmation.
            default:
                LogoutFragment.openLogoutConfirm(this.fragment,view);
        }
    }
}
