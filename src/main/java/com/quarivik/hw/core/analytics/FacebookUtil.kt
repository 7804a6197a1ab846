/*
 * Forwards analytics events to the Facebook app-events SDK. appInit runs at application level, and
 * init creates the logger per activity. The logger stays null until init runs, and every sending
 * path reaches it through null-safe access, so earlier events are dropped without error. The Map
 * overload converts parameters to a Bundle, while the Bundle overload maps AnalyticsTool's shared
 * event names and runs extra steps for login before sending.
 */
package com.quarivik.hw.core.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.quarivik.hw.base.common.Global
import com.facebook.appevents.a_2
import com.facebook.appevents.d
import com.facebook.appevents.e
import com.facebook.appevents.n
import com.facebook.appevents.o

class FacebookUtil {

    /**
     * Set only by init; until then every send is a no-op.
     */
    private var logger: n? = null

    companion object {
        val instance: FacebookUtil
            get() = Holder.instance
    }

    object Holder {
        val instance = FacebookUtil()
    }


    fun appInit(app: Application) {
        a_2.g(app, null)
    }


    fun init(context: Context) {
        logger = n(context)
    }


    /**
     * Only Int, Boolean, Long, String and Float values keep their value; any other type, Double
     * included, falls to the last branch instead.
     */
    fun logEvent(event: String, params: Map<String, Any>) {
        val bundle = Bundle()
        for ((name, value) in params) {
            when (value) {
                is Int -> {
                    bundle.putInt(name, value)
                }
                is Boolean -> {
                    bundle.putBoolean(name, value)
                }
                is Long -> {
                    bundle.putLong(name, value)
                }
                is String -> {
                    bundle.putString(name, value)
                }
                is Float -> {
                    bundle.putFloat(name, value)
                }
                else -> {
                    bundle.putString(name, "")
                }
            }
        }
        // completed_tutorial is the one name renamed here; every other event keeps the caller's
        // name.
        if (event == "completed_tutorial") {
            logger?.a?.e("fb_mobile_tutorial_completion", bundle)
        } else {
            logger?.a?.e(event, bundle)
        }
    }


    fun logRevenue(event: String, amount: Double) {
        // Returns early when init has not run. Any Throwable from sending is caught and passed
        // with the receiver to the crashshield handler, so it does not reach the caller.
        val loggerImpl = logger?.a ?: return
        if (!com.facebook.internal.instrument.crashshield.a_2.b(loggerImpl)) {
            try {
                loggerImpl.d(event, amount, null)
            } catch (throwable: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(loggerImpl, throwable)
            }
        }
    }

    fun logEvent(event: String, params: Bundle?) {
        when (event) {
            // Login runs two readiness checks before queuing work on the executor. checkNotNull
            // throws IllegalStateException if o.b() is still null after the fallback call.
            AnalyticsTool.REPORT_LOGIN -> {
                val openId = Global.openId
                // 设置 Facebook 用户 ID
                if (!e.c) {
                    Log.w("e", "initStore should have been called before calling setUserID")
                    e.a()
                }
                if (o.b() == null) {
                    a_2.w()
                }
                val executor = checkNotNull(o.b())
                executor.execute(d(openId, 0))
                logger?.a?.e(event, params)
            }
            // These shared names are sent under Facebook event names, and params is ignored for
            // them.
            AnalyticsTool.REPORT_REGISTER -> {
                logger?.a("fb_mobile_complete_registration")
            }
            AnalyticsTool.REPORT_ACTIVE -> {
                logger?.a("fb_mobile_activate_app")
            }
            AnalyticsTool.REPORT_AD_CLICK -> {
                logger?.a("AdClick")
            }
            else -> {
                logger?.a?.e(event, params)
            }
        }

    }


}
