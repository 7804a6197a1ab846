/*
 * Builds a window-customised Dialog. The Builder collects layout, gravity, dim level, width
 * fraction, animation and cancel flags, and show() constructs and displays the dialog in one step.
 * The constructor inflates the layout and applies the window attributes. It then passes the
 * inflated root to the build listener, so callers can wire up child views before the dialog
 * appears. Dismissal is routed back to the builder's dismiss listener, with the dialog passed as
 * an IDialog.
 */
package com.zallazo.sdk.activitys.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用对话框：布局、位置、宽度比例、背景变暗程度与动画由 Builder 设置，
 * 布局的控件在 OnBuildListener 中绑定
 */
public class SYDialog extends Dialog implements IDialog {

    /**
     * Private, so instances come only from Builder.show(). requestWindowFeature has to run before
     * setContentView, or Android throws.
     */
    private SYDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        setContentView(view);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelableOutSide);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = builder.gravity;
            params.dimAmount = builder.dimAmount;
            // A fraction of the screen width: 0.8 on a 1080-pixel-wide display gives 864 pixels. A
            // value of 0 or less keeps the window's default width.
            if (builder.screenWidthP > 0) {
                DisplayMetrics metrics = builder.context.getResources().getDisplayMetrics();
                params.width = (int) (metrics.widthPixels * builder.screenWidthP);
            }
            // 0 means no custom animation, so the theme's default stays in place.
            if (builder.animStyle != 0) {
                params.windowAnimations = builder.animStyle;
            }
            window.setAttributes(params);
            // Makes the dimAmount set above take effect even when the theme does not already dim
            // behind the window.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Runs after the window is configured but before the dialog is shown, so the listener sees
        // the final content view.
        if (builder.buildListener != null) {
            builder.buildListener.onBuildChildView(this, view, builder.layoutRes);
        }
        // Wraps the builder's listener so it receives this SYDialog as an IDialog. The listener
        // field is read from the builder only when the dismissal happens.
        setOnDismissListener(d -> {
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss(this);
            }
        });
    }

    public static class Builder {
        private final Context context;
        /**
         * Must be set before show(), because the constructor inflates this resource, and a zero
         * resource ID makes inflation fail.
         */
        private int layoutRes;
        private int animStyle;
        private int gravity;
        /**
         * Default dim level is 0.5; 0 leaves the background undimmed and 1 makes it fully dark.
         */
        private float dimAmount = 0.5f;
        private float screenWidthP;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private IDialog.OnBuildListener buildListener;
        private IDialog.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setWindowBackgroundP(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setBuildChildListener(IDialog.OnBuildListener listener) {
            this.buildListener = listener;
            return this;
        }

        public Builder setOnDismissListener(IDialog.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog, so calling show() twice on one builder yields two dialogs
         * sharing the same listeners.
         */
        public SYDialog show() {
            SYDialog dialog = new SYDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
