package com.quarivik.hw.core.ad

import android.app.Activity

class AdTool private constructor() {

    fun initGDPR(activity: Activity) {

    }

    fun showRewardedAd(activity: Activity, listener: (adNetworkRit:Int, errorCode: Int, message: String) -> Unit){

    }

    companion object {
        /**
         * 单例声明
         */
        val instance: AdTool
            get() = Holder.instance;
    }

    /**
     * The JVM initializes Holder on first use, creating one AdTool lazily.
     */
    object Holder {
        val instance = AdTool()
    }
}
