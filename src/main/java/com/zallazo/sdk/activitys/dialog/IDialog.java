/*
 * Minimal dialog contract, plus the two callbacks SYDialog's builder uses to bind views after
 * inflation and to report dismissal.
 */
package com.zallazo.sdk.activitys.dialog;

import android.view.View;

/**
 * 通用对话框
 */
public interface IDialog {

    void dismiss();

    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }

    interface OnDismissListener {
        void onDismiss(IDialog dialog);
    }
}
