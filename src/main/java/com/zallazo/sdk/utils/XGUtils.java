/*
 * Reads and writes typed values in one private preferences file, and reads integer meta-data
 * through PluginFactory. XSwitch is a static flag held in memory, not in the file.
 */
package com.zallazo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallazo.sdk.base.PluginFactory;

/**
 * SDK 本地存储（SharedPreferences "only_sdk"）与 meta-data 读取
 */
public class XGUtils {
    /**
     * 服务端下发的开关（shadowType），1 时登录走 XLoginActivity
     */
    public static int XSwitch = 0;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("only_sdk", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a later get in the same process already sees
        // the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, so a stored empty value and an absent key look
        // the same.
        return prefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInteger(Context context, String key) {
        // A missing key reads as 0, so it cannot be told apart from a stored 0.
        return prefs(context).getInt(key, 0);
    }

    /**
     * 0 when the meta-data is absent or not a number.
     */
    public static int getMateDataInt(Context context, String key) {
        return PluginFactory.getInstance().getMetaData(context).getInt(key, 0);
    }
}
