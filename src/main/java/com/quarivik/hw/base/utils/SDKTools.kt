/*
 * Reads one value from the app's manifest meta-data.
 */
package com.quarivik.hw.base.utils

import android.content.Context
import android.content.pm.PackageManager

object SDKTools {
    private const val tag = "SDKTools"

    /**
     * Get meta-data by key.
     */
    fun getMetaData(ctx: Context, key: String): String? {
        try {
            val ai = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            if (ai.metaData != null && ai.metaData.containsKey(key)) {
                // Non-string values such as integers come back through toString; a missing key or
                // any lookup error gives null.
                return ai.metaData.get(key).toString()
            }
            Logger.e(tag, "The meta-data $key is not exists.")
        } catch (e: Exception) {
            Logger.e(e.message.toString())
        }

        return null
    }
}
