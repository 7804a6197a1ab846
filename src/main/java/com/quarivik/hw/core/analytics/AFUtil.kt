/*
 * Sets up AppsFlyer tracking and sends named events to it through one shared instance. init keeps
 * the Application weakly and initializes the SDK with the dev key from resources. It then starts
 * the SDK from an IO coroutine by passing startAppsFlyer to Algorithm.noDelayExponentialRetry.
 * logEvent reads the stored Application, so init must run first.
 */
package com.quarivik.hw.core.analytics

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.Algorithm
import com.quarivik.hw.base.utils.DeviceUtil
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.core.R
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Appsflyer util
 *
 */
class AFUtil {
    /**
     * Empty until init runs, and get() returns null once the Application has been collected.
     */
    private var mApp: WeakReference<Application> = WeakReference(null)

    fun init(app: Application) {
        mApp = WeakReference(app)
        AppsFlyerLib.getInstance().init(
            app.getString(R.string.appsflyer_dev_key),
            null,
            app
        )
        AppsFlyerLib.getInstance().setDebugLog(false)

        CoroutineScope(Dispatchers.IO).launch {

            Algorithm.noDelayExponentialRetry(5, 500L, 2) {
                startAppsFlyer(app)
            }
        }
    }


    /**
     * Suspends until the start listener answers, resuming with true from onSuccess and false from
     * onError, so the retry block gets a Boolean result.
     */
    suspend fun startAppsFlyer(application: Application) = suspendCoroutine {
        AppsFlyerLib.getInstance().start(
            application,
            application.getString(
                R.string.appsflyer_dev_key
            ),
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    it.resume(true)
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    Logger.d("AF start error code $errorCode and msg $errorDesc")
                    it.resume(false)
                }
            })
    }

    fun logEvent(event: String, params: Map<String, Any>?) {
        // Works on a copy, so adding the version fields never changes the caller's map, and a null
        // map becomes an empty one.
        val myParams = (params ?: emptyMap()).toMutableMap()


        // These !! calls throw if init has not run, before any event is sent.
        myParams["versionCode"] = DeviceUtil.getVersionCode(mApp.get()!!)
        myParams["versionName"] = DeviceUtil.getVersionName(mApp.get()!!)
        mApp.get()?.let { app ->
            if (event == AnalyticsTool.REPORT_LOGIN) {
                // A login event first sets the customer user id to Global.openId, so this event
                // and later ones carry it.
                AppsFlyerLib.getInstance().setCustomerUserId(Global.openId)
            }

            AppsFlyerLib.getInstance().logEvent(app, event, myParams,
                object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        Logger.d("Event sent successfully")
                    }

                    override fun onError(errorCode: Int, errorDesc: String) {
                        Logger.d("Event sent error code $errorCode and msg $errorDesc")
                    }
                })

        }

    }

    companion object {
        val instance: AFUtil
            get() = Holder.instance
    }
    /**
     * Holds the single shared instance returned by instance, which is created the first time
     * Holder is used.
     */
    object Holder {
        val instance = AFUtil()
    }
}
