package com.quarivik.hw.core.ui.switchAccount;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final int selector;
    public final SwitchFragment fragment;

    public SwitchClickListener(SwitchFragment fragment, int selector) {
        this.selector=selector;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 map to the first and second options; 2 and any other selector value, negatives
        // included, reach the last-option handler.
        switch (this.selector){
            case 0:
                SwitchFragment.onFirstOptionClick(this.fragment,view);
                break;
            case 1:
                SwitchFragment.onSecondOptionClick(this.fragment,view);
                break;
            default:
                SwitchFragment.onLastOptionClick(this.fragment,view);
        }
    }

}
