/*
 * A click listener that passes a tap and the stored fragment to LogoutSuccessFragment's static
 * back handler or its finish-and-logout handler, chosen by a selector fixed at construction.
 */
package com.quarivik.hw.core.ui.logout;

import android.view.View;

public final class LogoutSuccessClickListener implements View.OnClickListener{
    public final int selector;
    public final LogoutSuccessFragment fragment;

    public LogoutSuccessClickListener(LogoutSuccessFragment fragment,int selector) {
        this.selector=selector;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector){
            case 0:
                LogoutSuccessFragment.goBack(this.fragment,view);
                break;
            // Any selector other than 0 finishes and logs out.
            default:
                LogoutSuccessFragment.finishAndLogout(this.fragment,view);
        }
    }
}
