/*
 * Configures the Adjust SDK for production and sends events to it by name. init builds the config
 * with the app token and result listeners, starts the SDK and loads a name-to-token table from the
 * AdjustConfig.json asset. It also forwards every later activity resume and pause to Adjust.
 * logEvent and logRevenue look a name up in that table and send nothing for names it lacks, which
 * covers every name before init has loaded it.
 */
package com.quarivik.hw.core.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.LogLevel
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.core.R
import com.google.gson.Gson

/**
 * Adjust util
 *
 */
class AdjustUtil {
    companion object {
        val instance: AdjustUtil
            get() = Holder.instance


        /**
         * The result of each tracked event reaches these two functions through the listeners set
         * in init, and it is only logged.
         */
        private fun onEventSucceeded(eventSuccess: AdjustEventSuccess) {
            Logger.i("Event send succeed! " + eventSuccess.toString())
        }


        private fun onEventFailed(eventFailure: AdjustEventFailure) {
            Logger.w("Event send failed! " + eventFailure.toString())
        }
    }

    object Holder {
        val instance = AdjustUtil()
    }

    /**
     * Maps event names to Adjust event tokens; it starts empty and is replaced only when the asset
     * loads.
     */
    private var eventMap = HashMap<String, String>()


    fun init(app: Application) {

        val config = AdjustConfig(
            app,
            app.getString(R.string.adjust_app_token),
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )

        config.setLogLevel(LogLevel.INFO)
        config.setOnEventTrackingSucceededListener { onEventSucceeded(it) }
        config.setOnEventTrackingFailedListener { onEventFailed(it) }
        Adjust.onCreate(config)

        loadConfigFromAssets(app)

        // Only resume and pause are forwarded, and an activity already resumed when init runs gets
        // no onResume call here.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })




    }


    @Suppress("UNCHECKED_CAST")
    private fun loadConfigFromAssets(context: Context) {
        try {
            val jsonString = context.assets.open("AdjustConfig.json").bufferedReader().use {
                it.readText()
            }

            // The values are cast unchecked. An empty file makes Gson return null, so the cast
            // throws and the catch keeps the previous map.
            eventMap = Gson().fromJson(jsonString, HashMap::class.java) as HashMap<String, String>

        } catch (e: Exception) {
            // a missing or unreadable config keeps the current event map
        }
    }

    fun logEvent(eventName: String) {
        if (eventMap.containsKey(eventName)) {
            val token = eventMap[eventName]

            Adjust.trackEvent(AdjustEvent(token))
        }
    }


    fun logRevenue(eventName: String, amount: Double, orderId: String?) {
        if (eventMap.containsKey(eventName)) {
            val adjustEvent = AdjustEvent(eventMap[eventName])
            // Revenue is always reported in USD, so amount must already be in dollars; a null
            // orderId leaves the order id unset.
            adjustEvent.setRevenue(amount, "USD")
            orderId?.let {
                adjustEvent.setOrderId(it)
            }
            Adjust.trackEvent(adjustEvent)
        }
    }

}
