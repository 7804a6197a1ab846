/*
 * A click listener that sends taps to AgreementFragment's static back handler or one of its tab
 * handlers, passing the stored fragment and choosing by a selector set once in the constructor.
 */
package com.quarivik.hw.core.ui.agreement;

import android.view.View;

public final class AgreementClickListener implements View.OnClickListener {
    public final int selector;
    public final AgreementFragment fragment;

    public AgreementClickListener(AgreementFragment fragment,int selector){
        this.selector=selector;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector){
            case 0:
                AgreementFragment.onBackClick(this.fragment,view);
                break;
            case 1:
                AgreementFragment.onUserAgreementTabClick(this.fragment,view);
                break;
            // Values other than 0 and 1, such as 2 or -1, open the privacy tab.
            default:
                AgreementFragment.onPrivacyTabClick(this.fragment,view);
        }
    }
}
