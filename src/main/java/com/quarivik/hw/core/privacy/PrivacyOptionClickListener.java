/*
 * A click listener whose selector, fixed at construction, sends a tap to a static handler in
 * PrivacyConfirmFragment, ExitDialog or MainFragment, passing only the view.
 */
package com.quarivik.hw.core.privacy;

import android.view.View;

import com.quarivik.hw.core.ui.exitDialog.ExitDialog;
import com.quarivik.hw.core.ui.main.MainFragment;

public final class PrivacyOptionClickListener implements View.OnClickListener{
    public final int selector;
    public PrivacyOptionClickListener(int selector) {
        this.selector=selector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector){
            case 0:
                PrivacyConfirmFragment.onExitClick(view);
                break;
            case 1:
                ExitDialog.exitApp(view);
                break;
            // Every selector other than 0 and 1, negatives included, ends in the copy handler.
            default:
                MainFragment.onCopyClick(view);
        }
    }


}
