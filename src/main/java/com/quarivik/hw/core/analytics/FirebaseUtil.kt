/*
 * Forwards analytics events to Firebase Analytics through one shared instance held in a nested
 * holder object. initOption must run before either logEvent overload, because both use the
 * lateinit analytics field, which throws if it is still unset. The map overload copies values into
 * a Bundle, and the Bundle overload sends a few event names down special paths.
 */
package com.quarivik.hw.core.analytics

import android.content.Context
import android.os.Bundle
import com.quarivik.hw.base.common.Global
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FirebaseUtil {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun initOption(context: Context) {
        FirebaseApp.initializeApp(context)
        firebaseAnalytics = Firebase.analytics
    }

    fun logEvent(event: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        for (item in params) {
            // Values of any other type, and nulls, are sent as an empty string under the same key
            // rather than dropped; a Double 1.5, for example, becomes "".
            when (item.value) {
                is Int -> bundle.putInt(item.key, item.value as Int)
                is Long -> bundle.putLong(item.key, item.value as Long)
                is String -> bundle.putString(item.key, item.value as String)
                is Boolean -> bundle.putBoolean(item.key, item.value as Boolean)
                is Float -> bundle.putFloat(item.key, item.value as Float)
                else -> bundle.putString(item.key, "")
            }
        }
        firebaseAnalytics.logEvent(event, bundle)
    }

    fun logEvent(event: String, params: Bundle?) {
        // Ad clicks are logged under a fixed event name with no parameters, so the passed params
        // are discarded.
        if (event == AnalyticsTool.REPORT_AD_CLICK) {
            firebaseAnalytics.logEvent("ad_click_times", null)
        } else if (event == AnalyticsTool.REPORT_LOGIN) {
            // The user ID is set from Global.openId before the login event is logged, so the login
            // event carries it.
            firebaseAnalytics.setUserId(Global.openId)
            firebaseAnalytics.logEvent(event, params)
        } else {
            firebaseAnalytics.logEvent(event, params)
        }
    }

    companion object {

        val instance: FirebaseUtil
            get() = Holder.instance
    }

    object Holder {
        val instance = FirebaseUtil()
    }
}
