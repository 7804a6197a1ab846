/*
 * Logs each Activity lifecycle event and remembers the last resumed Activity so other code can
 * reach the visible screen.
 */
package com.quarivik.hw.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object LifeCycleUtil {

    /**
     * Held weakly so a finished Activity can still be collected; empty until the first resume.
     */
    private var mActivity: WeakReference<Activity?> = WeakReference(null)

    /**
     * Call once at app start; every call adds another listener, which doubles the logs.
     */
    fun bindLifeCycleCallback(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Logger.v(activity.javaClass.simpleName + " onCreated")
            }

            override fun onActivityStarted(activity: Activity) {
                Logger.v(activity.javaClass.simpleName + " onStarted")
            }

            override fun onActivityResumed(activity: Activity) {
                Logger.v(activity.javaClass.simpleName + " onResumed")
                // Only resume updates it; pause and destroy leave it set, so it may briefly point
                // at an Activity no longer shown.
                mActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                Logger.v(activity.javaClass.simpleName + " onPaused")
            }

            override fun onActivityStopped(activity: Activity) {
                Logger.v(activity.javaClass.simpleName + " onStopped")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Logger.v(activity.javaClass.simpleName + " onSaveInstanceState")
            }

            override fun onActivityDestroyed(activity: Activity) {
                Logger.v(activity.javaClass.simpleName + " onDestroyed")
            }
        })
    }

    /**
     * Null before any resume or after the Activity has been collected.
     */
    fun getShowingActivity(): Activity? {
        return mActivity.get()
    }
}
