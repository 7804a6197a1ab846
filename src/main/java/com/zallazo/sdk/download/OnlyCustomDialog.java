/*
 * Builds a modal dialog with two buttons whose title, message, button labels and visibility of the
 * cancel button, confirm button and progress bar are set through chainable setters that only store
 * fields. refreshView copies the stored values onto the views, once in onCreate after the layout
 * and views are bound and again on every show, so values set before show appear when the dialog is
 * shown. Taps on both buttons go to one OnClickBottomListener, and touching outside the dialog
 * does not close it.
 */
package com.zallazo.sdk.download;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallazo.sdk.utils.ResourceHelper;

public class OnlyCustomDialog extends Dialog {
    private Context mContext;
    private TextView titleTv;
    private TextView messageTv;
    private Button negtiveBn;
    private Button positiveBn;
    private View columnLineView;
    private ProgressBar progress;
    private String message;
    private String title;
    private String positive;
    private String negtive;
    /**
     * These flags are read only by refreshView. isSingle hides the negative button and the
     * divider, isPositiveHide hides the confirm button, and isProShow set to false hides the
     * progress bar.
     */
    private boolean isPositiveHide;
    private boolean isSingle = false;
    private boolean isProShow;

    public OnlyCustomDialog(Context context) {
        // The dialog theme is looked up by resource name at runtime through ResourceHelper.
        super(context, ResourceHelper.getIdentifier(context, "R.style.customDialog"));
        this.mContext = context;
    }

    private void initEvent() {
        //确定
        positiveBn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        //取消
        negtiveBn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        // Consumes Back and Search key presses so neither one closes the dialog; every other key
        // returns false and falls through to default handling.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Looks up the views of core_ios_dialog by name; this must run after setContentView, otherwise
     * findViewById finds nothing.
     */
    private void initView() {
        negtiveBn = (Button) findViewById(ResourceHelper.getIdentifier(mContext, "R.id.only_core_negtive"));
        positiveBn = (Button) findViewById(ResourceHelper.getIdentifier(mContext, "R.id.only_core_positive"));
        titleTv = (TextView) findViewById(ResourceHelper.getIdentifier(mContext, "R.id.only_core_title"));
        messageTv = (TextView) findViewById(ResourceHelper.getIdentifier(mContext, "R.id.only_core_message"));
        columnLineView = findViewById(ResourceHelper.getIdentifier(mContext, "R.id.only_core_column_line"));
        progress = (ProgressBar) findViewById(ResourceHelper.getIdentifier(mContext, "R.id.only_core_progress"));
    }

    private void refreshView() {
        //如果用户自定了title和message
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // An empty or null message leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }

        //如果设置按钮的文字
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }

        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }

        if (isSingle) {
            columnLineView.setVisibility(View.GONE);
            negtiveBn.setVisibility(View.GONE);
        } else {
            negtiveBn.setVisibility(View.VISIBLE);
            columnLineView.setVisibility(View.VISIBLE);
        }
        // These two flags only ever hide their views; nothing here makes them visible again.
        if (isPositiveHide)
            positiveBn.setVisibility(View.GONE);
        if (!isProShow)
            progress.setVisibility(View.GONE);

    }

    public String getMessage() {
        return message;
    }

    public String getNegtive() {
        return negtive;
    }

    public String getPositive() {
        return positive;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPositiveHide() {
        return isPositiveHide;
    }

    public boolean isSingle() {
        return isSingle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views are bound after the layout is set, filled from the fields, and
        // only then given listeners.
        setContentView(ResourceHelper.getIdentifier(mContext, "R.layout.core_ios_dialog"));
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    public OnlyCustomDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public OnlyCustomDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * Both button handlers read this field; when it is null, taps on either button do nothing.
     */
    public OnClickBottomListener onClickBottomListener;

    public OnlyCustomDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public OnlyCustomDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public void setPositiveHide(boolean positiveHide) {
        isPositiveHide = positiveHide;
    }

    /**
     * Writes straight to the ProgressBar, which is bound only once onCreate has run, that is,
     * after the first show.
     */
    public void setProgress(int i) {
        progress.setProgress(i);
    }

    public OnlyCustomDialog setProgressShow(boolean isShow) {
        isProShow = isShow;
        return this;
    }

    public OnlyCustomDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public OnlyCustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Applies the fields again after showing, so setter calls made between shows appear the next
     * time show runs.
     */
    @Override
    public void show() {
        super.show();
        refreshView();
    }


    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        public void onPositiveClick();

        /**
         * 点击取消按钮事件
         */
        public void onNegtiveClick();
    }
}
