/*
 * A click listener that forwards the tapped view and the stored SwitchFragment to one of three
 * static SwitchFragment handlers, picked by the selector given at construction.
 */
package com.quarivik.hw.core.ui.switchAccount;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final int selector;
    public final SwitchFragment fragment;

    /**
     * Both fields are final, so a listener's target handler never changes after creation; another
     * button needs its own instance.
     */
    public SwitchClickListener(SwitchFragment fragment, int selector) {
        this.selector=selector;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 is Google; 2 and any other selector value, negatives included, reach the
        // Facebook handler.
        switch (this.selector){
            case 0:
                SwitchFragment.onBackClick(this.fragment,view);
                break;
            case 1:
                SwitchFragment.onGoogleClick(this.fragment,view);
                break;
            default:
                SwitchFragment.onFacebookClick(this.fragment,view);
        }
    }

}
