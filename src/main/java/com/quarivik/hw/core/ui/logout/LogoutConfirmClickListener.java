/*
 * A click listener that hands a tap and the stored fragment to LogoutConfirmFragment's static back
 * or confirm handler, selected by an integer fixed in the constructor.
 */
package com.quarivik.hw.core.ui.logout;

import android.view.View;

public final class LogoutConfirmClickListener implements View.OnClickListener {
    public final int selector;
    public final LogoutConfirmFragment fragment;

    public LogoutConfirmClickListener(LogoutConfirmFragment fragment,int selector){
        this.selector=selector;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector){
            case 0:
                LogoutConfirmFragment.goBack(this.fragment,view);
                break;
            // Every selector other than 0 confirms the logout.
            default:
                LogoutConfirmFragment.logoutConfirm(this.fragment,view);
        }
    }
}
