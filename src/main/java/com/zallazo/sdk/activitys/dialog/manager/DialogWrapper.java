/*
 * Keeps a configured but not yet shown SYDialog.Builder. Nothing is built until show() is called
 * on the builder returned by getDialog().
 */
package com.zallazo.sdk.activitys.dialog.manager;

import com.zallazo.sdk.activitys.dialog.SYDialog;

/**
 * 排队等待显示的对话框
 */
public class DialogWrapper {
    private final SYDialog.Builder dialog;

    public DialogWrapper(SYDialog.Builder dialog) {
        this.dialog = dialog;
    }

    public SYDialog.Builder getDialog() {
        return dialog;
    }
}
