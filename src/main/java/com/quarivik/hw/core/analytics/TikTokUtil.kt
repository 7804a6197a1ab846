/*
 * Wraps the TikTok Business SDK behind one shared instance. appInit builds the SDK config from the
 * package name and an app id string resource, turns on automatic in-app purchase tracking and
 * initializes the SDK. activityInit starts tracking, and trackEvent sends named events.
 */
package com.quarivik.hw.core.analytics

import android.app.Application
import com.quarivik.hw.core.R
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import com.tiktok.appevents.base.TTBaseEvent

class TikTokUtil {

    fun activityInit() {
        TikTokBusinessSdk.startTrack()
    }

    fun appInit(app: Application) {
        val ttConfig = TikTokBusinessSdk.TTConfig(app)
        ttConfig.setAppId(app.packageName)
        ttConfig.setTTAppId(app.getString(R.string.tiktok_app_id))
        ttConfig.enableAutoIapTrack()
        TikTokBusinessSdk.initializeSdk(ttConfig)
    }

    fun trackEvent(event: String, params: Map<String, Any?>?) {
        // Login and register map to the SDK's standard event names, and their params are ignored.
        // Any other name becomes a custom event carrying each non-null param as a property.
        when (event) {
            AnalyticsTool.REPORT_LOGIN ->  TikTokBusinessSdk.trackTTEvent(EventName.LOGIN)
            AnalyticsTool.REPORT_REGISTER -> TikTokBusinessSdk.trackTTEvent(EventName.REGISTRATION)
            else -> {
                val builder = TTBaseEvent.newBuilder(event)
                params?.forEach { key, value ->
                    if (value != null) {
                        builder.addProperty(key, value)
                    }
                }
                TikTokBusinessSdk.trackTTEvent(builder.build())
            }
        }
    }

    companion object {

        val instance: TikTokUtil
            get() = Holder.instance
    }

    object Holder {
        val instance = TikTokUtil()
    }
}
