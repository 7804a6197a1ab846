/*
 * Gathers device and app facts for SDK requests: the common request parameters, the Android ID,
 * screen size, the active network kind and a JSON device summary. getBaseParams and
 * getAdDevicesInfo both read Build fields directly, and getBaseParams takes the version from
 * getPackageInfo.
 */
package com.zallazo.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;

import com.quarivik.hw.base.utils.DeviceUtil;

import org.json.JSONObject;

import java.util.TreeMap;

/**
 * 设备与应用信息、公共请求参数
 */
public class GUtils {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no extra sections such as signatures or activities.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty PackageInfo, so callers read versionCode as 0 and
            // need no catch of their own.
            return new PackageInfo();
        }
    }

    /**
     * 加入公共参数：包名、系统、机型、应用版本
     */
    public static TreeMap<String, String> getBaseParams(TreeMap<String, String> params, Context context) {
        // Writes into the caller's map and returns that same map; any keys of these names already
        // in it are overwritten.
        params.put("packageName", context.getPackageName());
        params.put("os", "android");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("versionCode", String.valueOf(getPackageInfo(context).versionCode));
        return params;
    }

    public static String getDeviceID(Context context) {
        return DeviceUtil.INSTANCE.getAndroidId(context);
    }

    /**
     * 屏幕分辨率，如 "1080×1920"
     */
    public static String getScreenDpi(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The separator is the multiplication sign, not the letter x, which matters to anything
        // that parses this string.
        return metrics.widthPixels + "×" + metrics.heightPixels;
    }

    /**
     * "WIFI", "MOBILE", "ETHERNET" or "NONE"
     */
    public static String GetNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network leaves caps null, which is reported as NONE.
        NetworkCapabilities caps = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (caps == null) {
            return "NONE";
        }
        // The checks run in order, so a network that has both Wi-Fi and cellular transports is
        // reported as WIFI.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "ETHERNET" : "NONE";
    }

    /**
     * Apps cannot read the MAC address since Android 6; the platform's fixed answer is kept.
     */
    public static String getMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }

    /**
     * 广告归因用的设备信息（JSON）
     */
    public static String getAdDevicesInfo(Context context) {
        try {
            // Any exception while building, including the checked JSONException from put, yields
            // the empty JSON object string.
            JSONObject info = new JSONObject();
            info.put("androidId", getDeviceID(context));
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("resolution", getScreenDpi(context));
            return info.toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
