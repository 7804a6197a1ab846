/*
 * Fans each analytics event out to several tracking SDKs and the app's own server, each gated by a
 * boolean flag. appInit stores the flags once and starts only the enabled SDKs. onCreateInit then
 * does the per-activity setup and the activation report. Every reporting method checks the same
 * flags, so a destination that is off is skipped by all later events. purchase also keeps a
 * running spend total per role. It turns crossings of fixed totals, and exact price points, into
 * extra named events sent through report.
 */
package com.quarivik.hw.core.analytics

import android.app.Application
import android.content.Context

import androidx.core.os.bundleOf

class AnalyticsTool {
    companion object {
        /**
         * Event names shared with FacebookUtil, whose Bundle overload handles the login, register,
         * activate and ad-click names specially.
         */
        const val REPORT_REGISTER = "complete_registration"
        const val REPORT_ACTIVE = "activated_app"
        const val REPORT_LOGIN = "login"
        const val REPORT_AD_REVENUE = "ad_revenue"
        const val REPORT_AD_CLICK = "ad_click"
        const val REPORT_PAY = "initiate_payment"

        /**
         * Single process-wide instance, created by the Holder object on first access; getInstance
         * returns the same object to Java callers under the name instanceOf.
         */
        val instance: AnalyticsTool
        get() {
            return Holder.instance
        }
        @JvmName("instanceOf") fun getInstance() = Holder.instance
    }

    object Holder {
        val instance = AnalyticsTool()
    }

    /**
     * 是否上报tiktok
     */
    var tikTokReport = false

    /**
     * 是否上报af
     */
    private var appsFlyerReport = true


    /**
     * 是否上报firebase
     */
    private var firebaseReport = true


    /**
     * 是否上报facebook
     */
    private var facebookReport = true


    /**
     * Like the other SDK flags, this is overwritten by appInit; it starts as true, so calls made
     * before appInit still go into AdjustUtil.
     */
    private var adjustReport = true

    /**
     * 是否上报自己的平台
     */
    var arkReport: Boolean = true


    /**
     * application 中初始化
     */
    fun appInit(
        app: Application,
        appsFlyerReport: Boolean,
        firebaseReport: Boolean,
        facebookReport: Boolean,
        adjustReport: Boolean
    ) {
        // The flags are stored before any SDK is started, so every later report call agrees with
        // which SDKs were set up here.
        this.appsFlyerReport = appsFlyerReport
        this.firebaseReport = firebaseReport
        this.facebookReport = facebookReport
        this.adjustReport = adjustReport

        if (firebaseReport) {
            FirebaseUtil.instance.initOption(app)
        }
        if (appsFlyerReport) {
            AFUtil.instance.init(app)
        }
        if (facebookReport) {
            FacebookUtil.instance.appInit(app)
        }
        if (adjustReport) {
            AdjustUtil.instance.init(app)
        }
        // tikTokReport is not a parameter and keeps whatever the caller set beforehand, false by
        // default, so TikTok is started only if it was enabled before this call.
        if (tikTokReport) {
            TikTokUtil.instance.appInit(app)
        }
    }

    /**
     * activity onCreate 中初始化
     */
    fun onCreateInit(context: Context) {
        // Creates the logger FacebookUtil sends through; Facebook events sent before this are
        // dropped, because FacebookUtil reaches the logger only through null-safe calls.
        if (facebookReport) {
            FacebookUtil.instance.init(context)
        }
        // Runs on every call, but ArkReporter sends the activation only while its stored flag is
        // still true, that is, until one report succeeds.
        if (arkReport) {
            ArkReporter.reportActive()
        }
        if (tikTokReport) {
            TikTokUtil.instance.activityInit()
        }

    }


    /**
     * Failed purchases go to AppsFlyer and Firebase only; price is in cents and is sent as
     * dollars, e.g. 499 becomes 4.99, with USD fixed as the Firebase currency.
     */
    fun errorPurchase(
        googleOrderId: String,
        price: Int,
        roleId: String,
        openId: String
    ) {
        if (appsFlyerReport) {
            AFUtil.instance.logEvent(
                "af_purchase_error", mapOf(
                    Pair("af_price", price / 100.0),
                    Pair("af_order_id", googleOrderId),
                    Pair("af_role_id", roleId),
                    Pair("af_open_id", openId)
                )
            )
        }
        if (firebaseReport) {
            FirebaseUtil.instance.logEvent(
                "error_purchase", bundleOf(
                    "currency" to "USD",
                    "value" to price / 100.0,
                    "transaction_id" to googleOrderId,
                    "role_id" to roleId,
                    "open_id" to openId
                )
            )
        }
    }


    fun purchase(
        googleOrderId: String,
        price: Int,
        roleId: String,
    ) {
        // Read before addAmount, so totalPrice is the role's spend before this purchase; reading
        // it afterwards would count price twice in num.
        val totalPrice: Int = TotalAmountUtil.getAmount(roleId)
        TotalAmountUtil.addAmount(roleId, price)
        // A milestone T fires when the total moves from below T to at least T, since oldNum <= T
        // means the previous total was under T. E.g. previous 90 and price 20 give oldNum 91 and
        // num 110, so total_purchase_d1 fires, and a later purchase from 110 does not fire it
        // again. Several milestones can fire at once: from 0, a price of 600 fires d1 and d5. A
        // price of 0 fires none.
        val oldNum = totalPrice + 1
        val num = totalPrice + price
        if (num >= 100 && oldNum <= 100) {
            report("total_purchase_d1")
        }
        if (num >= 500 && oldNum <= 500) {
            report("total_purchase_d5")
        }
        if (num >= 1000 && oldNum <= 1000) {
            report("total_purchase_d10")
        }
        if (num >= 1500 && oldNum <= 1500) {
            report("total_purchase_d15")
        }
        if (num >= 2000 && oldNum <= 2000) {
            report("total_purchase_d20")
        }
        if (num >= 3000 && oldNum <= 3000) {
            report("total_purchase_d30")
        }
        if (num >= 4000 && oldNum <= 4000) {
            report("total_purchase_d40")
        }
        if (num >= 5000 && oldNum <= 5000) {
            report("total_purchase_d50")
        }
        if (num >= 10000 && oldNum <= 10000) {
            report("total_purchase_d100")
        }
        if (num >= 15000 && oldNum <= 15000) {
            report("total_purchase_d150")
        }
        if (num >= 20000 && oldNum <= 20000) {
            report("total_purchase_d200")
        }
        if (num >= 25000 && oldNum <= 25000) {
            report("total_purchase_d250")
        }
        if (num >= 30000 && oldNum <= 30000) {
            report("total_purchase_d300")
        }
        if (num >= 50000 && oldNum <= 50000) {
            report("total_purchase_d500")
        }
        if (num >= 100000 && oldNum <= 100000) {
            report("total_purchase_d1000")
        }
        // Only these exact cent prices map to an event name; any other price, such as 300, sends
        // no price event.
        when (price) {
            29 -> {
                report("purchase_0.29")
            }
            99 -> {
                report("purchase_0.99")
            }
            199 -> {
                report("purchase_1.99")
            }
            499 -> {
                report("purchase_4.99")
            }
            999 -> {
                report("purchase_9.99")
            }
            1499 -> {
                report("purchase_14.99")
            }
            1999 -> {
                report("purchase_19.99")
            }
            2499 -> {
                report("purchase_24.99")
            }
            2999 -> {
                report("purchase_29.99")
            }
            4999 -> {
                report("purchase_49.99")
            }
            6999 -> {
                report("purchase_69.99")
            }
            9999 -> {
                report("purchase_99.99")
            }
        }

        // The base purchase event goes only to AppsFlyer, Firebase and Adjust; Facebook and TikTok
        // get just the milestone and price events sent above through report.
        if (appsFlyerReport) {
            AFUtil.instance.logEvent(
                "af_purchase", mapOf(
                    Pair("af_revenue", price / 100.0),
                    Pair("af_order_id", googleOrderId)
                )
            )
        }
        if (firebaseReport) {
            FirebaseUtil.instance.logEvent(
                "purchase", bundleOf(
                    "currency" to "USD",
                    "value" to price / 100.0,
                    "transaction_id" to googleOrderId
                )
            )
        }
        if (adjustReport) {
            AdjustUtil.instance.logRevenue("purchase", price / 100.0, googleOrderId)
        }

    }

    /**
     * Sends an event with no parameters to every enabled destination; the null argument selects
     * FacebookUtil's Bundle overload, which maps the shared event names.
     */
    fun report(type: String) {

        if (appsFlyerReport) {
            AFUtil.instance.logEvent(type, null)
        }
        if (firebaseReport) {
            FirebaseUtil.instance.logEvent(type, null)
        }
        if (facebookReport) {
            FacebookUtil.instance.logEvent(type, null)
        }
        if (adjustReport) {
            AdjustUtil.instance.logEvent(type)
        }
        if (tikTokReport) {
            TikTokUtil.instance.trackEvent(type, null)
        }
    }

    /**
     * 广告收益上报
     */
    fun reportRevenue(
        type: String,
        netWorkName: String,
        amount: Double
    ) {
        // The own-server report comes first and carries only amount and network name; type is not
        // sent there.
        if (arkReport) {
            ArkReporter.reportAdReward(amount, netWorkName)
        }

        if (appsFlyerReport) {
            AFUtil.instance.logEvent(
                type, mapOf(
                    Pair("af_revenue", amount),
                )
            )
        }
        if (firebaseReport) {
            FirebaseUtil.instance.logEvent(
                type, bundleOf(
                    "currency" to "USD",
                    "value" to amount,
                )
            )
        }
        if (facebookReport) {
            FacebookUtil.instance.logRevenue(type, amount)
        }

        if (adjustReport) {
            // Adjust gets no order id for ad revenue, unlike the purchase path.
            AdjustUtil.instance.logRevenue(type, amount, null)
        }

    }


    /**
     * Same fan-out as report(type, params); Adjust receives only the event name, so the role
     * details never reach it.
     */
    fun roleReport(dataType: String, roleInfo: Map<String, Any>) {
        if (appsFlyerReport) {
            AFUtil.instance.logEvent(dataType, roleInfo)
        }
        if (firebaseReport) {
            FirebaseUtil.instance.logEvent(dataType, roleInfo)
        }
        if (facebookReport) {
            FacebookUtil.instance.logEvent(dataType, roleInfo)
        }
        if (adjustReport) {
            AdjustUtil.instance.logEvent(dataType)
        }
        if (tikTokReport) {
            TikTokUtil.instance.trackEvent(dataType, roleInfo)
        }
    }

    /**
     * Adjust again gets only the name; FacebookUtil's Map overload converts params to a Bundle and
     * may rename the event.
     */
    fun report(type: String, params: Map<String, Any>) {

        if (appsFlyerReport) {
            AFUtil.instance.logEvent(type, params)
        }
        if (firebaseReport) {
            FirebaseUtil.instance.logEvent(type, params)
        }
        if (facebookReport) {
            FacebookUtil.instance.logEvent(type, params)
        }
        if (adjustReport) {
            AdjustUtil.instance.logEvent(type)
        }
        if (tikTokReport) {
            TikTokUtil.instance.trackEvent(type, params)
        }
    }
}
