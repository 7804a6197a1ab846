/*
 * Builds toasts from the application context, so the toast is tied to the application rather than
 * to the activity that was passed in.
 */
package com.zallazo.sdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的 Toast 入口
 */
public class ToastCompat {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
