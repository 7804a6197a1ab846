/*
 * Builds the device and app fields sent with SDK requests, keeps the Google advertising ID, and
 * supplies the token header. addBaseParams writes its fields into the given JsonObject, and
 * baseParams does the same on a fresh one. getGAID fills the advertising ID in the background, so
 * requests built before it finishes carry gaid's initial value.
 */
package com.quarivik.hw.base.http

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.DeviceUtil
import com.quarivik.hw.base.utils.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.gson.JsonObject
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Params {

    private var gaid: String = ""

    fun addBaseParams(jsonObject: JsonObject): JsonObject {
        try {
            jsonObject.addProperty("os", "Android")
            jsonObject.addProperty("os_version", DeviceUtil.getSystemVersion())
            jsonObject.addProperty("system", "android-${DeviceUtil.getSystemVersion()}")
            jsonObject.addProperty("model", DeviceUtil.getDeviceModel())
            jsonObject.addProperty("brand", DeviceUtil.getDeviceBrand())
            // If Global.app holds no application, the !! throws. The catch below then logs it and
            // returns the object with only the fields added before that point.
            jsonObject.addProperty("androidId", DeviceUtil.getAndroidId(Global.app.get()!!))
            jsonObject.addProperty("mac", "")
            jsonObject.addProperty("imei", "")
            jsonObject.addProperty("packageName", DeviceUtil.getPackageName(Global.app.get()!!))
            jsonObject.addProperty("versionCode", DeviceUtil.getVersionCode(Global.app.get()!!))
            jsonObject.addProperty("versionName", DeviceUtil.getVersionName(Global.app.get()!!))
            jsonObject.addProperty("actualCurrencyCode", DeviceUtil.getCountryCode(Global.app.get()!!))
            // Unlike HttpClient.defaultLanguage, this always includes the country, for example
            // "en-US".
            jsonObject.addProperty("acceptLanguage", "${Locale.getDefault().language}-${Locale.getDefault().country}")
            jsonObject.addProperty("gamePackageId", Global.gamePackageId)
            jsonObject.addProperty("gaid", gaid)
            jsonObject.addProperty("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(Global.app.get()!!))
        } catch (e: Exception) {
            Logger.e("${e.message}")
        }
        return jsonObject
    }

    /**
     * This is a getter, so each read builds a new object from current values, including the latest
     * gaid.
     */
    val baseParams: JsonObject get() {
        return addBaseParams(JsonObject())
    }

    fun getGAID(context: Context) {
        // getAdvertisingIdInfo blocks, which is why it runs on the IO dispatcher and not on the
        // caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            val adInfo: AdvertisingIdClient.Info? = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: IOException) {
                Logger.e("Get GAID ERROR: IOException ${e.message}")
                null
            } catch (e: GooglePlayServicesNotAvailableException) {
                Logger.e("Get GAID ERROR: GooglePlayServicesNotAvailableException ${e.message}")
                null
            }
            // On either caught error, gaid keeps its previous value.
            if (adInfo != null) {
                gaid = "${adInfo.id}"
                Logger.i("Gaid:$gaid")
            }
        }
    }

    /**
     * This is null when there is no user or no token. Otherwise it is a single "token" header that
     * can be passed straight to HttpClient as the headers argument.
     */
    val tokenHeader: Map<String, String>? get() {
        return Global.user?.token?.let { token ->
            // an empty token yields no header
            if (token.isEmpty()) return null
            Logger.d(token)
            mapOf("token" to token)
        }
    }
}
