/*
 * Sends activation and ad-revenue reports to the app's own server through AnalyticsRequest and
 * logs the outcome of each callback.
 */
package com.quarivik.hw.core.analytics

import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.utils.SPUtil
import com.google.gson.JsonObject

/**
 * 上报自己的平台
 */
object ArkReporter {
    private const val FIELD_FIRST_ACTIVE: String = ""

    /**
     * 激活上报
     */
    fun reportActive() {
        // Defaults to true, so the activation is sent again until a success stores false; a failed
        // request leaves the flag set, and the next onCreateInit tries again.
        val firstActive = SPUtil.getBoolean(FIELD_FIRST_ACTIVE, true)
        if (firstActive) {
            val params = JsonObject()
            AnalyticsRequest.report("active", params, object : ResultCallBack() {
                override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                    super.onError(reason, errorCode, httpErrorCode)
                    Logger.w("激活上报失败")
                }

                override fun onSuccess() {
                    Logger.i("激活上报成功")
                    // Only a successful server report clears the flag and then triggers the
                    // activated_app event to the enabled SDKs.
                    SPUtil.putBoolean(FIELD_FIRST_ACTIVE, false)
                    AnalyticsTool.instance.report(AnalyticsTool.REPORT_ACTIVE)
                }
            })
        }
    }



    fun reportAdReward(reward: Double, netWorkName: String) {
        // Nothing is stored or retried here: a failed revenue report is only logged.
        AnalyticsRequest.reportAdReward(reward, netWorkName, object : ResultCallBack() {
            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.w("收益上报失败")
            }

            override fun onSuccess() {
                Logger.w("收益上报成功")
            }

        })
    }



}
