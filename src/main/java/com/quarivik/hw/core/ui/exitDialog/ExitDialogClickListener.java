/*
 * A click listener that holds a Dialog and a selector; a tap goes either to
 * ExitDialog.dismissDialog or to SwitchTipDialog.onTipDialogClick, with that dialog passed along.
 */
package com.quarivik.hw.core.ui.exitDialog;

import android.app.Dialog;
import android.view.View;

import com.quarivik.hw.core.ui.switchAccount.SwitchTipDialog;

public final class ExitDialogClickListener implements View.OnClickListener{
    public final int selector;
    public final Dialog dialog;
    public ExitDialogClickListener(Dialog dialog,int selector) {
        this.selector=selector;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector){
            case 0:
                ExitDialog.dismissDialog(this.dialog,view);
                break;
            // Every nonzero selector, negatives included, goes to the tip dialog handler.
            default:
                SwitchTipDialog.onTipDialogClick(this.dialog,view);
        }
    }
}
