/*
 * A click listener that sends a tap to one of two static PrivacyFragment handlers, passing the
 * stored fragment and picking the handler by the selector fixed at construction.
 */
package com.quarivik.hw.core.privacy;

import android.view.View;

public final class PrivacyFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final PrivacyFragment fragment;

    public PrivacyFragmentClickListener(PrivacyFragment fragment,int selector){
        this.selector=selector;
        this.fragment=fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.selector){
            // Only 0 means disagree; any other value means agree.
            case 0:
                PrivacyFragment.onDisagreeClick(this.fragment,view);
                break;
            default:
                PrivacyFragment.onAgreeClick(this.fragment,view);
        }
    }
}
