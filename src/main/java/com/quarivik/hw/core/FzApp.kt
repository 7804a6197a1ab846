/*
 * Performs app startup: initializes Global, then calls AnalyticsTool appInit with four true flags,
 * either from FzApp.onCreate or through onAppCreate.
 */
package com.quarivik.hw.core

import android.app.Application

import com.quarivik.hw.base.common.Global
import com.quarivik.hw.core.analytics.AnalyticsTool

open class FzApp() : Application() {
    override fun onCreate() {
        super.onCreate()
        Global.init(this)
        AnalyticsTool.getInstance().appInit(this, true,
            true, true, true)
    }

    companion object {

        /**
         * Runs the same setup for any Application passed in, not only an FzApp.
         */
        fun onAppCreate(app:Application) {
            Global.init(app)
            AnalyticsTool.getInstance().appInit(app, true,
                true, true, true)
        }
    }
}
