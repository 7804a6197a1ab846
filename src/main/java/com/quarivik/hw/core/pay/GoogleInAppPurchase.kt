/*
 * Runs the Google Play one-time purchase flow as one process-wide instance. It connects the
 * BillingClient, loads the server's product list and the matching Play product details, opens
 * checkout, then consumes each bought item and asks the server to ship it. init must be called
 * first, because its connection callback starts the product fetch that launchPurchases and
 * getPrice depend on. Every purchase Play reports, whether live or replayed by queryPurchases,
 * goes through queryOrderState. That method reads the order's stored state from OrderHelper and
 * resumes the pipeline at the matching step: consume, report success, then ship. Outcomes reach
 * the caller through Pay.instance.returnPayState with one of three state codes.
 */
package com.quarivik.hw.core.pay

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.Algorithm
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.utils.ToastUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.analytics.AnalyticsTool
import com.quarivik.hw.core.http.Request

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Serves as both the purchases listener and the connection listener of its own BillingClient, so
 * Play's results come back to this single instance.
 */
internal class GoogleInAppPurchase : PurchasesUpdatedListener,
    BillingClientStateListener {

    object Holder {
        /**
         * Created once, when Holder is first touched, which happens on the first read of the
         * companion's instance property.
         */
        private val instance = GoogleInAppPurchase()
        fun getInstance() = instance
    }

    companion object {
        val instance: GoogleInAppPurchase
            get() = Holder.getInstance()

        /**
         * These codes are passed to Pay.instance.returnPayState; onPurchasesUpdated reports a
         * network error with STATE_CANCEL, the same code as a user cancel.
         */
        const val STATE_SUCCESS = 1000  // 支付成功
        const val STATE_FAILED = 1001   // 支付失败
        const val STATE_CANCEL = 1002   // 取消支付
    }

    /**
     * Assigned only in init; a method that touches it before init throws
     * UninitializedPropertyAccessException, except queryPurchases, which checks isInitialized
     * first.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Null means details were never loaded; an empty list means Play answered OK with no products.
     * launchPurchases handles the two cases in different branches.
     */
    private var productDetailsList: List<ProductDetails>? = null
    /**
     * Server product list keyed by Play product id. The pair's first value is the key used in
     * price maps and the second is the amount sent to analytics.
     */
    private var productIdList: Map<String, Pair<String, Int>>? = null

    /**
     * Weak so a finished Activity can be collected; it is used only to look up strings, with
     * English fallbacks when it is gone.
     */
    private var mContext: WeakReference<Context>? = null
    /**
     * Pending getPrice callback, invoked by onProductDetailsResponse; it is never cleared, so each
     * later successful detail load calls it again.
     */
    private var priceListener: ((HashMap<String, String>) -> Unit)? = null

    /**
     * tries is only ever incremented, so over the object's lifetime at most three reconnects are
     * attempted; after that each failure only shows a toast.
     */
    private val maxTries = 3
    private var tries = 0

    fun init(context: Context) {
        mContext = WeakReference(context)
        // The builder's listener routes purchase results to onPurchasesUpdated; the billing
        // library requires enablePendingPurchases before build.
        billingClient =
            BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        // Asynchronous: the result arrives in onBillingSetupFinished, which then starts the
        // product fetch.
        billingClient.startConnection(this) // 建立连接
    }

    /**
     * 拉起支付
     */
    fun launchPurchases(
        activity: Activity,
        productId: String,
        orderId: String,
        roleId: String
    ) {
        // Replaced on every launch so that later result strings come from the current activity.
        mContext = WeakReference(activity)
        // Only this first branch opens checkout; every other branch reports STATE_FAILED at once
        // with a toast naming the reason.
        if (billingClient.isReady
            && billingClient.connectionState == BillingClient.ConnectionState.CONNECTED
            && !productDetailsList.isNullOrEmpty()
        ) {
            // An id missing from the loaded details yields an empty list and the not-found failure
            // below.
            val productDetailsParamsList = productDetailsList?.filter {
                it.productId == productId
            }?.map {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(it)
                    .build()
            }

            if (productDetailsParamsList.isNullOrEmpty()) {
                ToastUtil.showShort(R.string.ark_product_not_found)
                Pay.instance.returnPayState(
                    STATE_FAILED,
                    activity.getString(R.string.ark_product_not_found)
                )
                return
            }

            // orderId and roleId travel as the account and profile identifiers; Play returns them
            // on the Purchase, where consumePurchaseSuccess and handlePurchasesRemote read them.
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(orderId)
                .setObfuscatedProfileId(roleId)
                .build()
            ToastUtil.showShort(R.string.ark_pulling_pay)
            // The outcome arrives later in onPurchasesUpdated, not as a return value.
            billingClient.launchBillingFlow(activity, billingFlowParams)
        } else if (productDetailsList == null) {
            getProductListAndDetail()
            ToastUtil.showShort(R.string.ark_get_product_detail_now)
            Pay.instance.returnPayState(
                STATE_FAILED,
                activity.getString(R.string.ark_get_product_detail_now)
            )
        } else if (productDetailsList?.isEmpty() == true) {
            ToastUtil.showShort(R.string.ark_product_list_empty)
            Pay.instance.returnPayState(
                STATE_FAILED,
                activity.getString(R.string.ark_product_list_empty)
            )
        } else {
            // Reached when details exist but the client is not ready or not connected.
            ToastUtil.showShort(R.string.ark_google_purchase_not_ready)
            Pay.instance.returnPayState(
                STATE_FAILED,
                activity.getString(R.string.ark_google_purchase_not_ready)
            )
        }
    }

    /**
     * 查询价格
     */
    fun getPrice(callback: (priceMap: HashMap<String, String>) -> Unit) {
        // With details loaded, the callback runs at once on the caller's thread; otherwise it
        // waits for onProductDetailsResponse. Each key is productIdList's first value when the id
        // is known, else the raw id. Each value is the formatted one-time price, or empty.
        // Example: {"gem_60" to ("p1", 99)} and gem_60 at "$0.99" give {"p1": "$0.99"}. If two ids
        // map to the same key, associate keeps the last one.
        if (productDetailsList != null) {
            val priceMap = productDetailsList!!.associate {
                (if (productIdList?.containsKey(it.productId) == true) productIdList!![it.productId]!!.first
                else it.productId) to (it.oneTimePurchaseOfferDetails?.formattedPrice
                    ?: "")
            }
            callback(HashMap(priceMap))
        } else {
            this.priceListener = callback
        }
    }

    /**
     * 查询拥有的商品
     */
    fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        if (this::billingClient.isInitialized)
        // Replays owned in-app items that were not yet consumed through onPurchasesUpdated, so an
        // interrupted order resumes from its stored state. It does nothing before init or when the
        // list is empty.
        billingClient.queryPurchasesAsync(params) { result, purchaseList -> // 查询没有消耗掉的商品
            if (purchaseList.isNotEmpty()) {
                onPurchasesUpdated(result, purchaseList)
            }
        }
    }

    private fun consumePurchase(purchase: Purchase) {
        // CONSUME_PENDING makes queryOrderState poll instead of consuming the same purchase again
        // while this runs.
        OrderHelper.instance.changeOrderState(purchase.orderId, OrderHelper.ORDER_CONSUME_PENDING)
        CoroutineScope(Dispatchers.IO).launch {
            // The helper's Boolean decides the branch; handlePurchasesLocal resolves true only for
            // an OK consume, so ITEM_ALREADY_OWNED also counts as a failed attempt.
            val result = Algorithm.exponentialRetry(5, 500L, 2) {
                // 现在开始确认交易，然后发放商品。
                handlePurchasesLocal(purchase)
            }
            if (result) {
                Logger.i("确认交易成功！")
                consumePurchaseSuccess(purchase)
            } else {
                Logger.i("确认交易失败，上报失败事件")
                // When Play will not consume, the server is told; if the server accepts the
                // report, the order continues exactly as after a successful consume.
                val consume = uploadConsumeFailResult(purchase)
                if (consume) {
                    consumePurchaseSuccess(purchase)
                } else {  // 上报消耗错误事件
                    // orderId is non-null here because queryOrderState returns early without one;
                    // UNCONSUMED makes the next replay call consumePurchase again.
                    OrderHelper.instance.changeOrderState(
                        purchase.orderId!!,
                        OrderHelper.ORDER_UNCONSUMED
                    )
                    Pay.instance.returnPayState(
                        STATE_FAILED,
                        mContext?.get()?.getString(R.string.ark_consume_fail)
                            ?: "Product fails to be consumed, we will perform a refund operation soon"
                    )
                }
            }

        }
    }

    /**
     * 在确认时，给服务端发送确认事件
     */
    private fun consumePurchaseSuccess(purchase: Purchase) {
        // SHIP_PENDING makes replays wait while confirmPurchase runs.
        OrderHelper.instance.changeOrderState(
            purchase.orderId,
            OrderHelper.ORDER_SHIP_PENDING
        )

        // These carry the roleId and orderId that launchPurchases set.
        val applicationUserName = purchase.accountIdentifiers?.obfuscatedProfileId//roleId
        val externalAccountId = purchase.accountIdentifiers?.obfuscatedAccountId//orderId
        // The first product's amount from productIdList, or 0 when the id is unknown or the list
        // is not loaded.
        val amount = productIdList?.get(purchase.products[0])?.second ?: 0
        // Analytics is skipped only when Global.isTest is true; null counts as not test.
        if (Global.isTest != true) {
            // Only order ids shaped like GPA.1234-5678-9012-34567 are sent as a normal purchase;
            // any other id goes to errorPurchase along with the openId. The event id joins the
            // account id and order id, as in "A1|GPA.1234-5678-9012-34567".
            if (!purchase.orderId.isNullOrEmpty() && Regex("^GPA\\.\\d{4}-\\d{4}-\\d{4}-\\d{5}$").matches(purchase.orderId ?: "")) {
                AnalyticsTool.getInstance().purchase(
                    "$externalAccountId|${purchase.orderId}",
                    amount,
                    applicationUserName ?: ""
                )
            } else {
                AnalyticsTool.getInstance().errorPurchase(
                    "$externalAccountId|${purchase.orderId}",
                    amount,
                    applicationUserName ?: "",
                    Global.openId ?: ""
                )
            }
        }
        // Success is reported once the item is consumed, before the server has shipped it;
        // shipping continues in the background.
        Pay.instance.returnPayState(
            STATE_SUCCESS,
            mContext?.get()?.getString(R.string.ark_purchase_finish) ?: "Success"
        )
        confirmPurchase(purchase)
    }

    /**
     * 上报服务端，服务端发放商品
     */
    private fun confirmPurchase(purchase: Purchase) {
        // The result lands only in OrderHelper: FINISHED ends the order, while UNSHIPPED makes a
        // later replay call confirmPurchase again. The caller is not notified either way.
        CoroutineScope(Dispatchers.IO).launch {
            val result = Algorithm.exponentialRetry(5, 2000L, 2) {
                handlePurchasesRemote(purchase)  // 上报服务端
            }
            if (result) {
                Logger.i("服务端发货成功！")
                OrderHelper.instance
                    .changeOrderState(
                        purchase.orderId ?: "",
                        OrderHelper.ORDER_FINISHED
                    )
            } else {
                Logger.i("请求发货失败，上报失败事件")
                OrderHelper.instance
                    .changeOrderState(purchase.orderId ?: "", OrderHelper.ORDER_UNSHIPPED)
            }
        }
    }

    /**
     * 本地确认交易，返回是否成功
     */
    private suspend fun handlePurchasesLocal(purchase: Purchase) =
        suspendCoroutine<Boolean> { continuation ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // consumePurchase is a suspend call, so it runs in its own IO coroutine and
                // resumes the outer continuation from there.
                CoroutineScope(Dispatchers.IO).launch {
                    val params = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    val consumeResponse = billingClient.consumePurchase(params)
                    val billingResult = consumeResponse.billingResult
                    // The groups are checked in order and only isOk resolves true; USER_CANCELED
                    // falls into the isTerribleFailure branch.
                    val resultCode = BillingResponse(billingResult.responseCode)
                    // 检查响应的状态码，并继续执行相应的操作
                    when {
                        resultCode.isOk -> {
                            Logger.i("Acknowledge success - token: ${purchase.purchaseToken}")
                            continuation.resume(true)
                        }

                        resultCode.canFailGracefully -> {
                            // 该购买已经被认可。
                            Logger.i("Token ${purchase.purchaseToken} is already owned.")
                            continuation.resume(false)
                        }

                        resultCode.isRecoverableError -> {
                            Logger.w("No network to acknowledge for token ${purchase.purchaseToken} - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                            continuation.resume(false)
                        }

                        resultCode.isNonrecoverableError -> {
                            //无法恢复的错误：重试可能不起作用。
                            Logger.e("Failed to acknowledge for token ${purchase.purchaseToken} - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                            continuation.resume(false)
                        }
                        resultCode.isTerribleFailure -> {

                            Logger.e("Failed to acknowledge for token ${purchase.purchaseToken} - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                            continuation.resume(false)
                        }

                        else -> {
                            Logger.e("Unknown State")
                            continuation.resume(false)
                        }
                    }
                }
            }
        }

    /**
     * 上报服务端发货，返回是否成功
     */
    private suspend fun handlePurchasesRemote(purchase: Purchase) =
        suspendCoroutine<Boolean> { continuation ->
            val purchaseToken = purchase.purchaseToken
            // orderNo holds the purchase's first product id.
            val orderNo = purchase.products[0]
            // Keeps the text before the first colon, so "A123:7" gives "A123" and an id without a
            // colon is sent whole. The result is null when Play returned no identifiers.
            val orderId = purchase.accountIdentifiers?.obfuscatedAccountId?.split(":")?.get(0)
            // Resolves true on onData and false on onError; a continuation can be resumed only
            // once, so the callback must fire exactly once.
            Request.googlePurchase(purchaseToken, orderNo, orderId,
                object : ResultCallBack() {
                    override fun onData(result: String) {
                        Logger.i("购买成功")
                        continuation.resume(true)
                    }

                    override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                        super.onError(reason, errorCode, httpErrorCode)
                        Logger.i("google内购商品购买失败")
                        continuation.resume(false)
                    }
                })
        }

    /**
     * 上报消耗失败事件
     */
    private suspend fun uploadConsumeFailResult(purchase: Purchase) =
        suspendCoroutine<Boolean> { continuation ->
            val purchaseToken = purchase.purchaseToken
            val orderNo = purchase.products[0]
            val orderId = purchase.accountIdentifiers?.obfuscatedAccountId?.split(":")?.get(0)
            // Uses the same identifiers as handlePurchasesRemote, but resolves true on onSuccess
            // instead of onData.
            Request.uploadConsumeFailResult(purchaseToken, orderNo, orderId,
                object : ResultCallBack() {
                    override fun onSuccess() {
                        Logger.i("消耗成功")
                        continuation.resume(true)
                    }

                    override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                        super.onError(reason, errorCode, httpErrorCode)
                        Logger.i("google内购商品消耗失败")
                        continuation.resume(false)
                    }
                })
        }

    private fun getProductListAndDetail() {
        // The server list is fetched only when it is missing, so a retry after launchPurchases
        // reuses a loaded list and repeats only the Play details query.
        CoroutineScope(Dispatchers.Default).launch {
            if (productIdList.isNullOrEmpty())
                productIdList = Request.getProductList() // 查询商品列表
            if (!productIdList.isNullOrEmpty())
                queryPurchasesDetail(productIdList!!)
        }
    }

    /**
     * 查询商品数据
     */
    private suspend fun queryPurchasesDetail(skuIdsList: Map<String, Pair<String, Int>>) {
        // 查询商品信息
        val productList = skuIdsList.entries.map {
            // One INAPP entry per server id; the display key and amount stay local.
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.key)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        // After withContext the rest runs on the Default coroutine, so priceListener is invoked
        // off the main thread.
        val productDetailsResult: ProductDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()
            )
        }
        onProductDetailsResponse(productDetailsResult)
    }

    /**
     * 处理商品详情返回
     */
    private fun onProductDetailsResponse(productDetailsResult: ProductDetailsResult) {
        val responseCode = BillingResponse(productDetailsResult.billingResult.responseCode)
        val debugMessage = productDetailsResult.billingResult.debugMessage
        when {
            responseCode.isOk -> {
                // On OK the list is replaced even when empty, so launchPurchases reports the
                // empty-list failure instead of refetching. Other codes keep the previous list, so
                // a null list stays null and a later launch refetches.
                productDetailsList =
                    productDetailsResult.productDetailsList ?: arrayListOf()    // sku 商品信息获取成功
                if (productDetailsList?.isEmpty() == true) {
                    // A pending price callback still receives an empty map.
                    priceListener?.invoke(hashMapOf())
                } else
                    priceListener?.also { listener ->
                        listener.invoke(HashMap(
                            productDetailsList!!.associate {
                                (if (productIdList?.containsKey(it.productId) == true) productIdList!![it.productId]!!.first
                                else it.productId) to (it.oneTimePurchaseOfferDetails?.formattedPrice
                                    ?: "")
                            }
                        ))
                    }

            }

            responseCode.isTerribleFailure -> {
                Logger.w("onProductDetailsResponse - Unexpected error: ${responseCode.code} $debugMessage")
            }

            else -> {
                Logger.e("onProductDetailsResponse: ${responseCode.code} $debugMessage")
            }
        }
    }

    /**
     * Only a successful setup starts the product fetch; a failed setup uses the same limited
     * reconnect as a disconnect.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = BillingResponse(billingResult.responseCode)
        if (responseCode.isOk) {
            getProductListAndDetail()
        } else retryBillingServiceConnection()
    }

    /**
     * Receives both live results from launchBillingFlow and the list that queryPurchases replays
     * along with its query result.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger.d("onPurchasesUpdated: $responseCode $debugMessage")

        when (responseCode) {
            // OK and ITEM_ALREADY_OWNED both pass each purchase to queryOrderState, which chooses
            // from the stored state whether to consume, ship, wait or skip.
            BillingClient.BillingResponseCode.OK -> {   // 购买成功
                if (purchases == null)
                    Logger.d("onPurchasesUpdated: null purchase list")
                else purchases.forEach { queryOrderState(it) }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Logger.i("onPurchasesUpdated: User canceled the purchase")
                Pay.instance.returnPayState(
                    STATE_CANCEL,
                    mContext?.get()?.getString(R.string.ark_user_cancel_bug) ?: "User Cancel"
                )
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Logger.i("onPurchasesUpdated: The user already owns this item")
                if (purchases == null)
                    Logger.d("onPurchasesUpdated: null purchase list")
                else purchases.forEach { queryOrderState(it) }
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> { // 发布号和googlePlay发布号不符号
                Logger.e(
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
                Pay.instance.returnPayState(
                    STATE_FAILED,
                    mContext?.get()?.getString(R.string.ark_inner_error)
                        ?: "Google play Internal Error"
                )
            }
            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                Logger.i("onPurchasesUpdated: Network error")
                Pay.instance.returnPayState(
                    STATE_CANCEL,  // 1002
                    mContext?.get()?.getString(R.string.ark_no_network) ?: "Network error"
                )
            }
            else -> {
                Logger.e("onPurchasesUpdated: Error")
                Pay.instance.returnPayState(
                    STATE_FAILED,
                    mContext?.get()?.getString(R.string.ark_other_error) ?: "Error"
                )
            }
        }
    }

    private fun queryOrderState(purchase: Purchase) {
        // Purchases without an orderId are skipped. Any state not listed, including FINISHED,
        // leaves the purchase alone.
        val orderId = purchase.orderId ?: return
        when (OrderHelper.instance.getOrderState(orderId)) {
            OrderHelper.ORDER_UNCONSUMED -> consumePurchase(purchase)

            OrderHelper.ORDER_UNSHIPPED -> confirmPurchase(purchase)
            OrderHelper.ORDER_SHIP_PENDING,
            OrderHelper.ORDER_CONSUME_PENDING -> {   // 正在消耗
                CoroutineScope(Dispatchers.Default).launch {
                    // The polling has no limit: the check repeats every 30 seconds as long as the
                    // state stays pending.
                    delay(30000L)
                    queryOrderState(purchase)
                }
            }

            OrderHelper.ORDER_NONE -> {
                // A new order is stored before consuming, so its state changes have a record to
                // update.
                OrderHelper.instance.insertOrder(purchase)
                consumePurchase(purchase)
            }

            else -> {}
        }
    }

    override fun onBillingServiceDisconnected() {
        retryBillingServiceConnection()
    }

    private fun retryBillingServiceConnection() {
        tries++
        if (tries <= maxTries) {
            // startConnection answers through onBillingSetupFinished again, so a failed reconnect
            // comes back here and uses up another try.
            billingClient.startConnection(this@GoogleInAppPurchase)
        } else {
            ToastUtil.showShort(R.string.ark_not_contact_google_play)
        }
    }

    /**
     * Wraps a billing response code to give named groups for when-checks; as a JvmInline value
     * class it usually adds no separate object around the Int.
     */
    @JvmInline
    value class BillingResponse(val code: Int) {

        val isOk: Boolean
            get() = code == BillingClient.BillingResponseCode.OK

        /**
         * Covers only ITEM_ALREADY_OWNED; handlePurchasesLocal still resolves false for it.
         */
        val canFailGracefully: Boolean
            get() = code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

        /**
         * ERROR and SERVICE_DISCONNECTED are grouped here; handlePurchasesLocal treats every group except OK as a
         * failed consume.
         */
        val isRecoverableError: Boolean
            get() = setOf(
                BillingClient.BillingResponseCode.ERROR,
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
            ).contains(code)

        val isNonrecoverableError: Boolean
            get() = setOf(
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR
            ).contains(code)
        /**
         * USER_CANCELED is grouped here too, so handlePurchasesLocal logs it as an error.
         */
        val isTerribleFailure: Boolean
            get() = setOf(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                BillingClient.BillingResponseCode.USER_CANCELED
            ).contains(code)
    }

}
