/*
 * Static logging switch over android.util.Log. init sets a shared flag that gates d, i and w,
 * destory clears it, and both e overloads write regardless of the flag.
 */
package com.zallazo.sdk.log;

import android.content.Context;

/**
 * SDK 日志，输出到 logcat；init 之前与 destory 之后只输出 e
 */
public class Log {
    private static boolean enabled;

    /**
     * The context is not used; calling init only turns the flag on.
     */
    public static void init(Context context) {
        enabled = true;
    }

    public static void destory() {
        enabled = false;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        android.util.Log.e(tag, msg, e);
    }
}
