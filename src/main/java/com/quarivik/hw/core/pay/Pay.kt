/*
 * Starts an in-app payment by asking the server to create an order, then passes the returned
 * product and order IDs to GoogleInAppPurchase to launch the purchase flow. The callback given to
 * pay is kept in a field so that returnPayState can report the final result later. Each pay call
 * replaces the previous callback.
 */
package com.quarivik.hw.core.pay

import android.app.Activity
import android.content.Context
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.core.FzPayInfo
import com.quarivik.hw.core.R
import com.quarivik.hw.core.http.Request
import org.json.JSONObject

class Pay {
    object Holder {
        val instance: Pay = Pay()
    }

    private var callback: ((code: Int, msg: String) -> Unit)? = null
    fun payInit(context: Context) {
        GoogleInAppPurchase.instance.init(context)
    }

    fun getPrice(callback: ((map: HashMap<String, String>) -> Unit)) {
        GoogleInAppPurchase.instance.getPrice(callback)
    }

    fun onResume(activity: Activity) {
        GoogleInAppPurchase.instance.queryPurchases()
    }

    fun pay(
        activity: Activity,
        payParams: FzPayInfo,
        callback: ((code: Int, msg: String) -> Unit)
    ) {
        this.callback = callback
        Request.createOrder(payParams, "google", object : ResultCallBack() {
            override fun onData(result: JSONObject) {
                val orderId = result.optString("gameOrderNo")
                // optString never returns null, so both a missing and an empty channelProductId
                // end here, and no purchase is launched.
                if (result.optString("channelProductId").isNullOrEmpty()) {
                    Logger.w("从服务端获取订单号失败")
                    val msg = activity.getString(R.string.ark_get_product_detail_fail)
                    callback(PAY_FAILED, msg)
                    return
                }
                val payId = result.optString("channelProductId")
                GoogleInAppPurchase.instance.launchPurchases(
                    activity, payId, orderId, payParams.roleId ?: ""
                )
            }

            // Server failures reach the caller with the same product-detail message as a missing
            // product ID.
            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.w("获取商品ID失败")
                val msg = activity.getString(R.string.ark_get_product_detail_fail)
                callback(PAY_FAILED, msg)
            }
        })

    }

    companion object {
        const val PAY_SUCCESS = 1000
        const val PAY_FAILED = 1001
        const val PAY_CANCEL = 1002
        val instance: Pay
            get() = Holder.instance
    }

    /**
     * Delivers a result to the callback from the most recent pay call, and does nothing if pay has
     * never run.
     */
    fun returnPayState(code: Int, msg: String) {
        callback?.invoke(code, msg)
    }
}
