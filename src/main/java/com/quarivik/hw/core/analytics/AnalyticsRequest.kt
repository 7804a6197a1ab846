package com.quarivik.hw.core.analytics

import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.http.HttpClient
import com.quarivik.hw.base.http.Params
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.SDKTools
import com.google.gson.JsonObject

/**
 * analytics request
 *
 */
object AnalyticsRequest {
    /**
     * Chosen once, when the object is first used. A null isTest selects production, and later
     * changes to isTest have no effect. The ARK_SERVER_URL meta-data, when present, replaces
     * both hosts.
     */
    private var url = Global.app.get()?.let { SDKTools.getMetaData(it, "ARK_SERVER_URL") } ?: if (Global.isTest == true){
        "https://foreign-sdk-dev.example"
    }else {
        "https://foreign-sdk.example"
    }

    private var reportUrl = Global.app.get()?.let { SDKTools.getMetaData(it, "ARK_SERVER_URL") } ?: if (Global.isTest == true){
        "https://foreign-upload-dev.example"
    }else {
        "https://foreign-upload.example"
    }


    fun report(type: String, otherParams:JsonObject,callBack: ResultCallBack) {
        // Adds the base params into the caller's JsonObject itself, so the caller sees them after
        // this call.
        Params.addBaseParams(otherParams)
        HttpClient.backgroundPost("$url/sdk/report/$type",
            Params.tokenHeader,
            otherParams.toString(),callBack)
    }

    //激励视频上报
    fun reportAdReward(reward: Double,netWorkName:String, callBack: ResultCallBack) {
        val params = Params.baseParams
        params.addProperty("adsIncome",reward)
        params.addProperty("openId",Global.openId)
        params.addProperty("platform","android")
        params.addProperty("netWorkName",netWorkName)

        HttpClient.backgroundPost("$reportUrl/up/ads",
            Params.tokenHeader,params.toString(),
            callBack)
    }
}
