package com.zallazo.sdk;

import android.content.Context;

import com.zallazo.sdk.base.PluginFactory;

/**
 * 通用工具：字符串判空与 meta-data 读取
 */
public class SDKTools {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean getMateDataBoolean(Context context, String key, boolean defaultValue) {
        return PluginFactory.getInstance().getMetaData(context).getBoolean(key, defaultValue);
    }

    /**
     * Null when absent; any value is turned into its string form.
     */
    public static String getMetaData(Context context, String key) {
        return com.quarivik.hw.base.utils.SDKTools.INSTANCE.getMetaData(context, key);
    }
}
