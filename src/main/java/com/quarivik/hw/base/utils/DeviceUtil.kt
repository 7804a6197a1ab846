/*
 * Reads build fields, the app's package and version, the Android ID and a country code, falling
 * back to an empty string or 0 where the platform can give null.
 */
package com.quarivik.hw.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale

/**
 * 设备与应用信息
 */
object DeviceUtil {

    fun getSystemVersion(): String = Build.VERSION.RELEASE

    fun getDeviceModel(): String = Build.MODEL

    fun getDeviceBrand(): String = Build.BRAND

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getPackageName(context: Context): String = context.packageName

    /**
     * 0 without a context.
     */
    fun getVersionCode(context: Context?): Long = context?.let {
        // Flags 0 asks for no extra package data; the long code includes the major part on
        // platforms that have one.
        PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0))
    } ?: 0L

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * The SIM's country, else the network's, else the locale's, upper case (e.g. "US").
     */
    fun getCountryCode(context: Context): String {
        // If there is no telephony service, the SIM and network entries are both null and the
        // locale decides; SIM "" and network "jp" give "JP", and if all three are empty the result
        // is empty.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return listOf(tm?.simCountryIso, tm?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrEmpty() }.orEmpty().uppercase(Locale.ROOT)
    }
}
