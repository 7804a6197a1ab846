/*
 * A click listener that calls BindFragment's static back, Google bind or Facebook bind handler
 * with the stored fragment, chosen by a selector fixed at construction.
 */
package com.quarivik.hw.core.ui.bind;

import android.view.View;

public final class BindClickListener implements View.OnClickListener {
    public final int selector;
    public final BindFragment fragment;

    public BindClickListener(BindFragment fragment,int selector){
        this.selector=selector;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector){
            case 0:
                BindFragment.handleBackClick(this.fragment,view);
                break;
            case 1:
                BindFragment.handleGoogleBindClick(this.fragment,view);
                break;
            // Any selector other than 0 and 1 starts the Facebook bind.
            default:
                BindFragment.handleFacebookBindClick(this.fragment,view);
        }
    }
}
