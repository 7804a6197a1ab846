package com.zallazo.sdk.utils;

import android.content.Context;

/**
 * 按名称取资源 id，名称形如 "R.layout.core_ios_dialog"
 */
public class ResourceHelper {

    /**
     * 0 when the name is not of that form or no such resource exists.
     */
    public static int getIdentifier(Context context, String name) {
        String[] parts = name.split("\\.");
        if (parts.length != 3 || !"R".equals(parts[0])) {
            return 0;
        }
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }

    public static int getStyleableResource(Context context, String name) {
        return getIdentifier(context, name);
    }
}
