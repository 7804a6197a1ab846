package com.quarivik.hw.base.http

import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.SDKTools

object BaseRequest {
    /**
     * The host is picked once, when this object is first used; changing Global.isTest afterwards
     * has no effect. The ARK_SERVER_URL meta-data, when present, replaces the host.
     */
    private var url = Global.app.get()?.let { SDKTools.getMetaData(it, "ARK_SERVER_URL") } ?: if (Global.isTest == true) "https://foreign-sdk-dev.example" else "https://foreign-sdk.example"

    fun getProtocol(callBack: ResultCallBack) {
        // The lang value is sent empty; the language travels in the Accept-Language header that
        // HttpClient adds.
        val url = "$url/sdk/protocol/${Global.gamePackageId}?lang="
        HttpClient.backgroundGet(url, null, callBack)
    }

    fun getServiceUrl(callBack: ResultCallBack) {
        val url = "$url/sdk/customer/${Global.gamePackageId}"
        HttpClient.backgroundGet(url, null, callBack)
    }

    fun getShareContent(callBack: ResultCallBack) {
        val url = "$url/sdk/shareList/${Global.gamePackageId}"
        HttpClient.backgroundGet(url, null, callBack)
    }
}
