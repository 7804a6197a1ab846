/*
 * Shows a centered permission-request dialog, built from a layout found by resource name, and
 * reports the user's choice through a callback. getInstance lazily creates one shared object.
 * showPermissionDialog builds the dialog with SYDialog.Builder and, once the child view exists,
 * wires two buttons, each of which dismisses the dialog and then calls onConfirm or onRefuse.
 */
package com.zallazo.sdk.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.zallazo.sdk.activitys.dialog.IDialog;
import com.zallazo.sdk.activitys.dialog.SYDialog;

public class PermissionDialogUtil {
    private static PermissionDialogUtil instance;

    public static PermissionDialogUtil getInstance(){
        if (instance==null){
            instance=new PermissionDialogUtil();
        }
        return instance;
    }
    
    /**
     * Cancelling is turned off for both the back key and touches outside the window, which leaves
     * the two buttons as the paths that reach the listener. The listener must be non-null, since
     * both buttons call it without a check.
     */
    public void showPermissionDialog(final Activity context, final OnConfirmPermissionListener onConfirmPermissionListener){
        new SYDialog.Builder(context)
                .setDialogView(ResourceHelper.getIdentifier(context,"R.layout.core_permission_apply"))
                .setAnimStyle(ResourceHelper.getStyleableResource(context,"R.style.core_translate_style"))
                .setGravity(Gravity.CENTER)
                .setWindowBackgroundP(0.5f)
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setOnDismissListener(new IDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(IDialog dialog) {

                    }
                })
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        // Both buttons are found by resource name inside the inflated view. If the
                        // layout lacks either id, findViewById returns null and the following
                        // setOnClickListener call fails.
                        Button ok = (Button) view.findViewById(ResourceHelper.getIdentifier(context,"R.id.core_btn_ok"));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismiss runs before the callback, so a listener that opens
                                // another dialog or starts a permission request does so after this
                                // one is gone.
                                dialog.dismiss();
                                onConfirmPermissionListener.onConfirm();
                            }
                        });
                        Button refuse = (Button) view.findViewById(ResourceHelper.getIdentifier(context,"R.id.core_btn_refuse"));
                        refuse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                onConfirmPermissionListener.onRefuse();
                            }
                        });
                    }
                }).show();
    }


    /**
     * The user gets one of these calls for each button tap: onConfirm from the ok button and
     * onRefuse from the refuse button.
     */
    public interface OnConfirmPermissionListener{
        void onConfirm();
        void onRefuse();
    }

}
