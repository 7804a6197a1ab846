/*
 * Payment and rewarded-ad tests against SdkServer through the demo MainActivity, which is logged
 * in before each test by clicking its login button. BillingClient.buyer decides whether the store
 * accepts a purchase, and the standin.ads.* properties decide ad fill and clicks. Both are reset
 * after each test so that a paid or no-fill setup does not carry over. Outcomes are read from log
 * lines, toasts, the server's orders and reports, and the AppsFlyer event log.
 */
package com.quarivik.hw.core

import com.android.billingclient.api.BillingClient
import com.appsflyer.AppsFlyerLib
import com.quarivik.demo.MainActivity
import com.quarivik.demo.SignUtils
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.SPUtil
import com.quarivik.hw.core.pay.OrderHelper
import com.quarivik.hw.core.pay.Pay
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.SdkServer
import testing.AppDriver
import testing.ServerRunner
import testing.waitFor

@RunWith(ServerRunner::class)
class PayAndAdTest {
    private lateinit var driver: AppDriver

    @Before
    fun loggedIn() {
        Global.user = null
        driver = AppDriver(MainActivity::class.java)
        driver.click("login")
        // Login counts as done once the activity shows a non-empty openId. The AppsFlyer log is
        // then cleared so each test sees only its own events.
        waitFor("login") { (driver.top as MainActivity).openId.isNotEmpty() }
        AppsFlyerLib.getInstance().logged.clear()
    }

    @After
    fun unpaid() {
        BillingClient.buyer = java.util.function.Predicate { false }
        listOf("standin.ads.fill", "standin.ads.click").forEach { System.clearProperty(it) }
    }

    /**
     * True if any log message so far contains the text.
     */
    private fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }

    @Test
    fun paidPurchaseIsConsumedDeliveredAndReported() {
        // The store accepts this purchase, and the demo logs the outcome as Pay result = 10.
        BillingClient.buyer = java.util.function.Predicate { true }
        driver.click("pay")
        waitFor("pay result") { logged("Pay result = 10") }
        assertEquals("Purchase succeeded", ShadowToast.getTextOfLatestToast())
        // Parses the newest order held by the server from its stored string. It is re-read on each
        // poll because delivery updates it.
        fun order() = JSONObject((SdkServer.start().orders as Map<*, *>).values.last().toString())
        waitFor("delivery") { order().getInt("state") == 1 }
        assertEquals("com.quarivik.demo.gem60", order().getString("channelProductId"))
        waitFor("purchase analytics") { AppsFlyerLib.getInstance().logged.any { it["eventName"] == "af_purchase" } }
        val purchase = AppsFlyerLib.getInstance().logged.first { it["eventName"] == "af_purchase" }
        // Revenue is reported as 0.99, not in cents. af_order_id carries the Google order id after
        // a vertical bar, and OrderHelper must reach state 0 for that id.
        assertEquals(0.99, purchase["af_revenue"])
        val googleOrder = purchase["af_order_id"].toString().substringAfter("|")
        assertTrue(googleOrder, Regex("GPA\\.\\d{4}-\\d{4}-\\d{4}-\\d{5}").matches(googleOrder))
        waitFor("order finished") { OrderHelper.instance.getOrderState(googleOrder) == 0 }
    }

    /**
     * The same values go into the signed map and into FzPayInfo so that the sign matches the
     * fields. sortJoinSign joins the map, the key text is appended, and the encrypted result is
     * uppercased.
     */
    private fun payFor(productId: String): Pair<Int, String> {
        val params = linkedMapOf<String, Any?>("gamePackageId" to 1001, "openId" to Global.openId, "areaId" to "1",
            "areaName" to "a", "roleId" to "9", "roleLevel" to 1, "roleName" to "r", "vipGrade" to 0,
            "productId" to productId, "productName" to "p", "productDesc" to "d", "gameAmount" to 1,
            "gameOrderNo" to "cp-1", "gameNotifyUrl" to "n", "extension" to "e", "timestamp" to "1")
        val info = FzPayInfo(gameOrderNo = "cp-1", openId = Global.openId, gameAmount = 1, roleId = "9", roleName = "r",
            roleLevel = 1, productId = productId, productName = "p", extension = "e", areaId = "1", areaName = "a",
            productDesc = "d", timestamp = "1", gameNotifyUrl = "n",
            sign = SignUtils.encrypt(SignUtils.sortJoinSign(params) + "YOUR_APP_KEY").uppercase())
        var result: Pair<Int, String>? = null
        // Returns the first callback result. The wait fails the test if none arrives.
        Pay.instance.pay(driver.top, info) { code, msg -> result = code to msg }
        waitFor("pay callback") { result != null }
        return result!!
    }

    @Test
    fun ordersWithoutAStoreProductOrRefusedFail() {
        // Both ids fail with the same code and message when the store returns no product details.
        assertEquals(1001 to "Could not get the product details", payFor("com.quarivik.xblrgt.off"))
        assertEquals(1001 to "Could not get the product details", payFor("com.quarivik.unknown"))
    }

    @Test
    fun savedOrdersOlderThanThreeDaysAreDroppedAndPendingOnesReset() {
        val now = System.currentTimeMillis()
        // Seeds four saved orders. old has orderTime 1, long over three days ago, while the others
        // are stamped now with states 100, 99 and 0.
        SPUtil.putString(OrderHelper.FIELD_ORDER_MAP, """{"old":{"orderState":1,"orderTime":1},
            "shipping":{"orderState":100,"orderTime":$now},"consuming":{"orderState":99,"orderTime":$now},
            "done":{"orderState":0,"orderTime":$now}}""")
        // The constructor is private, so reflection builds a fresh helper, which loads the seeded
        // map.
        val loaded = OrderHelper::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // Loading turns 100 into 2 and 99 into 1 and keeps 0. It drops old, which then reads as -1
        // and no longer appears in the saved text.
        assertEquals(listOf(-1, 2, 1, 0), listOf("old", "shipping", "consuming", "done").map { loaded.getOrderState(it) })
        assertFalse(SPUtil.getString(OrderHelper.FIELD_ORDER_MAP, "").contains("old"))
    }

    @Test
    fun rewardedAdRewardsOrFailsAndReportsRevenueAndClicks() {
        // With clicks on, a filled ad grants the reward and reports revenue once with adsIncome
        // 0.01. AppsFlyer logs both ad_revenue and ad_click.
        System.setProperty("standin.ads.click", "true")
        val server = SdkServer.start()
        val ads = server.reports.count { it.startsWith("ads ") }
        driver.click("ad")
        waitFor("reward") { logged("达成奖励：reward_video, 数量：1") }
        waitFor("revenue report") { server.reports.count { it.startsWith("ads ") } == ads + 1 }
        assertTrue(server.reports.last { it.startsWith("ads ") }.contains("\"adsIncome\":0.01"))
        val names = AppsFlyerLib.getInstance().logged.map { it["eventName"] }
        assertTrue(names.toString(), names.containsAll(listOf("ad_revenue", "ad_click")))

        // With fill turned off, the next ad fails to load and shows a toast.
        System.setProperty("standin.ads.fill", "false")
        driver.click("ad")
        waitFor("failure") { ShadowToast.getTextOfLatestToast() == "The ad failed to load" }
    }
}
