/*
 * Builds the SDK's server requests, each on one host chosen when the object is first used. Most
 * methods fill a JSON body from baseParams plus call-specific fields and hand it to HttpClient,
 * with or without tokenHeader. Results go to the caller's ResultCallBack. The two suspend
 * functions instead wrap a background GET in suspendCoroutine and resume through a dedicated
 * callback. Each call picks post, backgroundPost or backgroundGet.
 */
package com.quarivik.hw.core.http

import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.http.HttpClient
import com.quarivik.hw.base.http.Params
import com.quarivik.hw.base.http.Params.baseParams
import com.quarivik.hw.base.http.Params.tokenHeader
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.DeviceUtil
import com.quarivik.hw.base.utils.SDKTools
import com.quarivik.hw.core.FzPayInfo
import com.google.gson.Gson
import kotlin.coroutines.suspendCoroutine

/**
 * @Description    网络请求地址汇总
 */
object Request {

    /**
     * Anything but a true result from isTest selects the production host, so an unset flag never
     * points at the dev server. The ARK_SERVER_URL meta-data, when present, replaces the host.
     */
    private val url = Global.app.get()?.let { SDKTools.getMetaData(it, "ARK_SERVER_URL") } ?:
        (if (Global.isTest == true) "https://foreign-sdk-dev.api.example" else "https://foreign-sdk.api.example")

    fun bindAccount(type: String, token: String, callback: ResultCallBack) {
        // Reading baseParams once keeps the added property and the serialized body on the same
        // JsonObject instance.
        val baseParams = baseParams
        baseParams.addProperty("tokenString", token)
        HttpClient.post("${url}/sdk/bindThird/${type}", tokenHeader, baseParams.toString(), callback
        )
    }

    fun createOrder(payParams: FzPayInfo, channel: String, callBack: ResultCallBack) {
        // Serializes the pay info with Gson's field names, then merges the common base parameters
        // into that tree before posting.
        val params = Gson().toJsonTree(payParams).asJsonObject.apply {
            Params.addBaseParams(this)
        }
        HttpClient.post(
            "${url}/sdk/pay/create/${channel}", tokenHeader, params.toString(), callBack
        )
    }

    /**
     * The url parameter shadows the object's host, so this fetches the given address as is; a
     * failure yields an empty string instead of throwing.
     */
    suspend fun getHtmlText(url: String): String {
        return suspendCoroutine { continuation ->
            HttpClient.backgroundGet(
                url,
                null,
                HtmlTextCallback(continuation)
            )
        }
    }


    /**
     *  获取商品的列表
     */
    suspend fun getProductList(): Map<String, Pair<String, Int>>? {
        // Resumes with null on a server error, otherwise with a map from pid to (key, us_dollar)
        // built by ProductListCallback.
        return suspendCoroutine { continuation ->
            HttpClient.backgroundGet(
                url = "${url}/sdk/product/search/${Global.gamePackageId}/android/",
                headers = null,
                callback = ProductListCallback(continuation)
            )
        }
    }

    fun googlePurchase(
        token: String,
        productId: String,
        serverOrderId: String?,
        callBack: ResultCallBack
    ) {
        val baseParams = baseParams
        baseParams.addProperty("purchaseToken", token)
        baseParams.addProperty("channelProductId", productId)
        // Kotlin's toString on a null String? gives the text "null", so a missing order id is sent
        // as that string rather than omitted.
        baseParams.addProperty("gameOrderNo", serverOrderId.toString())
        HttpClient.backgroundPost(
            "${url}/sdk/pay/callback/google",
            tokenHeader,
            baseParams.toString(),
            callBack
        )
    }

    fun logout(callBack: ResultCallBack) {
        // The destroy call sends an empty body and relies on tokenHeader rather than baseParams.
        val params = ""
        HttpClient.post("${url}/sdk/destroy", tokenHeader, params, callBack)
    }

    /**
     * This body uses productId, where the Google purchase calls use channelProductId.
     */
    fun queryOrder(orderId: String, productId: String, callBack: ResultCallBack) {
        val baseParams = baseParams
        baseParams.addProperty("gameOrderNo", orderId)
        baseParams.addProperty("productId", productId)
        HttpClient.backgroundPost(
            "$url/sdk/pay/ext/orderState",
            tokenHeader,
            baseParams.toString(),
            callBack
        )
    }

    fun queryUpdate(callBack: ResultCallBack) {
        // The running app's version code goes into the query string of the minimumUpdateVersion
        // path for this package.
        HttpClient.backgroundGet(
            "$url/sdk/updatePlan/android/minimumUpdateVersion/${Global.gamePackageId}?version=${
                DeviceUtil.getVersionCode(Global.app.get())
            }", null, callBack
        )
    }


    fun quickRegister(callBack: ResultCallBack) {
        // Posts only base parameters and no token header, unlike tokenLogin.
        HttpClient.post(
            "${url}/sdk/loginAccount/create/fastAccount", null, baseParams.toString(), callBack
        )
    }

    fun thirdLogin(type: String, token: String, callBack: ResultCallBack) {
        // Same body as bindAccount, but sent to the loginThird path without tokenHeader.
        val baseParams = baseParams
        baseParams.addProperty("tokenString", token)
        HttpClient.post(
            "$url/sdk/loginThird/${type}", null, baseParams.toString(), callBack
        )
    }

    fun tokenLogin(callBack: ResultCallBack) {
        // Sends only base parameters, with the token header as the credential.
        HttpClient.post(
            "${url}/sdk/login/token", tokenHeader, baseParams.toString(), callBack
        )
    }

    fun uploadConsumeFailResult(
        token: String,
        productId: String,
        serverOrderId: String?,
        callBack: ResultCallBack
    ) {
        // Same body as googlePurchase, including the "null" text for a missing order id, sent to
        // the consume endpoint instead.
        val baseParams = baseParams
        baseParams.addProperty("purchaseToken", token)
        baseParams.addProperty("channelProductId", productId)
        baseParams.addProperty("gameOrderNo", serverOrderId.toString())
        HttpClient.backgroundPost(
            "${url}/sdk/pay/ext/google/order/consume",
            tokenHeader,
            baseParams.toString(),
            callBack
        )
    }

}
