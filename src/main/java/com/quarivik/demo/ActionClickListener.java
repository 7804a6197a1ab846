/*
 * Runs one of three click actions, chosen by kind, on whatever owner and data the creator passed
 * in. The casts in each case depend on kind, so the pair must match the branch. MainActivity
 * builds kind 0 with itself and a language array.
 */
package com.quarivik.demo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quarivik.hw.api.FzGameSdk;
import com.quarivik.hw.core.common.InAppUpdate;
import com.quarivik.hw.core.ui.switchAccount.SwitchTipDialog;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch; any value other than 0 or 1 falls to the dialog handler.
     */
    public final int kind;
    public final Object owner;
    public final Object data;

    public ActionClickListener(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                String[] languages = (String[]) data;
                // Wraps after the 17 entries of MainActivity's language array; index 16 becomes
                // (16 + 1) % 17 = 0. A different array length must change this modulus too.
                activity.localeIndex = (activity.localeIndex + 1) % 17;
                FzGameSdk.switchLanguage(activity, languages[activity.localeIndex]);
                Toast.makeText(activity, "当前已切换成" + languages[activity.localeIndex] +"语言", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                // In this branch, owner holds a string and data holds the activity.
                InAppUpdate.openUpdateUrl((String) owner, (Activity) data, v);
                break;
            }
            default: {
                SwitchTipDialog.onTipButtonClick((Dialog) owner, (Function0) data, v);
                break;
            }
        }
    }
}
