/*
 * Drives the demo MainActivity through AppDriver under ServerRunner and checks what the SDK
 * reports through logs, toasts, dialogs, started screens and recorded attribution events. The
 * tests cover init, login and pay, the buttons that open SDK screens, the language cycle and
 * back-press exit, price lookup, and how the FzGameSdk facade maps result codes to listener calls
 * and rejects bad input. Global is reset before each test because it is static and would otherwise
 * carry a user into the next test.
 */
package com.quarivik.demo

import com.appsflyer.AppsFlyerLib
import com.quarivik.hw.api.FzAdListener
import com.quarivik.hw.api.FzGameSdk
import com.quarivik.hw.api.FzPayParam
import com.quarivik.hw.api.FzSDKListener
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.core.ui.HomeRouterActivity
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testing.AppDriver
import testing.ServerRunner
import testing.waitFor

@RunWith(ServerRunner::class)
class DemoAppTest {
    private lateinit var driver: AppDriver
    /**
     * Re-read on each use, because clicks can put a new activity on top.
     */
    private val activity get() = driver.top as MainActivity

    @Before
    fun start() {
        Global.user = null
        Global.openId = null
        Global.shareImage = null
        driver = AppDriver(MainActivity::class.java)
    }

    private fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }

    private fun login() {
        driver.click("login")
        // Login is asynchronous; a non-empty openId on the activity marks it as done.
        waitFor("login") { activity.openId.isNotEmpty() }
    }

    @Test
    fun initLoginAndPayUnpaid() {
        assertTrue(logged("Init result = 1"))
        driver.click("pay")
        assertFalse("no pay before login", logged("Pay result"))
        login()
        assertEquals("Login succeeded", ShadowToast.getTextOfLatestToast())
        driver.click("pay")
        waitFor("pay result") { logged("Pay result =") }
        // In this demo, pay completes with result 30, one of the three pay callbacks checked in
        // facadeMapsCodesAndChecksItsInput.
        assertTrue(logged("Pay result = 30"))
    }

    @Test
    fun buttonsOpenTheirScreensAndReport() {
        login()
        // Clearing first lets single() assert that the report button logs exactly one event.
        AppsFlyerLib.getInstance().logged.clear()
        driver.click("report")
        assertEquals("create_role", AppsFlyerLib.getInstance().logged.single()["eventName"])

        driver.click("share")
        waitFor("share result") { ShadowToast.getTextOfLatestToast() == "Share succeeded" }

        driver.click("exit")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        driver.click("ark_exit_bt_cancel")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        driver.click("inAppReview")
        assertFalse(logged("调起应用内评分异常"))
        // The property makes the in-app review report error -1; clearing it right after keeps
        // later clicks and tests unaffected.
        System.setProperty("standin.review.error", "-1")
        driver.click("inAppReview")
        System.clearProperty("standin.review.error")
        assertTrue(logged("调起应用内评分异常：-1"))

        driver.click("home")
        assertTrue(driver.top is HomeRouterActivity)
        // Back returns to MainActivity before the next button can be clicked.
        driver.back()
        driver.click("changeAccount")
        assertEquals("SwitchFragment", (driver.top as HomeRouterActivity).supportFragmentManager.fragments.last().javaClass.simpleName)
        driver.back()
        driver.back()
        driver.click("bindAccount")
        assertEquals("BindFragment", (driver.top as HomeRouterActivity).supportFragmentManager.fragments.last().javaClass.simpleName)
    }

    @Test
    fun languageCyclesThroughTheSeventeenTagsAndBackExitsOnTheSecondPress() {
        val seen = mutableListOf<String>()
        // Seventeen clicks that give seventeen distinct tags show that no tag repeats within one
        // round of the cycle.
        repeat(17) {
            driver.click("changeLocale")
            seen.add(Locale.getDefault().toLanguageTag())
        }
        assertEquals(17, seen.toSet().size)
        assertEquals("zh-CN", seen.last())
        assertEquals("zh-TW", seen.first())

        // The first back only shows the exit_game toast; the second, checked below, opens the
        // dialog.
        driver.back()
        assertEquals(activity.getString(com.quarivik.google.`R$string`.exit_game), ShadowToast.getTextOfLatestToast())
        driver.back()
        assertTrue("second press opens the exit dialog", ShadowDialog.getLatestDialog().isShowing)
        // Restores the default locale, which is process-wide and would leak into later tests.
        Locale.setDefault(Locale.US)
    }

    @Test
    fun pricesReachTheCallbackOnStart() {
        var json: String? = null
        FzGameSdk.getPrice(activity, object : Constants.FzGetPriceCallback() {
            override fun success(priceJson: String) {
                json = priceJson
            }
        })
        // The price answer arrives asynchronously, so the test polls until the callback has set
        // json.
        waitFor("prices") { json != null }
        // Prices are keyed by product ID and formatted with the currency sign.
        assertEquals("$4.99", JSONObject(json!!).getString("com.quarivik.xblrgt.499"))
    }

    /** Records what the facade hands the game. */
    private class Recorder : FzSDKListener, FzAdListener {
        /**
         * Each callback appends one line, so the list records both the order and the arguments of
         * every call.
         */
        val calls = mutableListOf<String>()
        override fun onInitResult(result: Int, msg: String?) { calls.add("init $result") }
        override fun onLoginResult(result: Int, msg: String) { calls.add("login $result") }
        override fun onPayResult(result: Int, msg: String) { calls.add("pay $result") }
        override fun onLogout() { calls.add("logout") }
        override fun onSwitchAccount() { calls.add("switch") }
        override fun onBindAccount(bindLabel: String?, result: String) { calls.add("bind $result") }
        override fun onShareResult(result: Boolean, message: String) { calls.add("share $result") }
        override fun onAdFailed(code: Int, msg: String?) { calls.add("adFailed $code") }
        override fun onAdReward(transTag: String?, transTime: Int) { calls.add("reward $transTag $transTime") }
    }

    @Test
    fun facadeMapsCodesAndChecksItsInput() {
        val recorder = Recorder()
        // Four calls run with no listener: three of them log the missing-listener message, and the
        // empty-report message is logged as well.
        FzGameSdk.setSDKListener(null)
        FzGameSdk.init(activity)
        FzGameSdk.login(activity)
        FzGameSdk.pay(activity, FzPayParam())
        FzGameSdk.uploadPlayerInfo(activity, null)
        assertEquals(3, ShadowLog.getLogsForTag("FzGameSdk").count { it.msg == "请先设置回调接口！" })
        assertTrue(ShadowLog.getLogsForTag("FzGameSdk").any { it.msg == "上报信息为空！" })

        FzGameSdk.setSDKListener(recorder)
        FzGameSdk.pay(activity, FzPayParam())
        // With a listener set but no login, pay is refused with the login-first message.
        assertTrue(ShadowLog.getLogsForTag("FzGameSdk").any { it.msg == "请先登录再调用支付接口！" })
        // Not every code yields a callback. Three init codes give 2 entries, seven login codes
        // give 6 (three results plus logout, switch and bind), and four pay codes give 3.
        listOf(1000, 1001, 1002).forEach { FzGameSdk.handleInitResult(it) }
        (1000..1006).forEach { FzGameSdk.handleLoginResult(it, "google") }
        (1000..1003).forEach { FzGameSdk.handlePayResult(it, "") }
        // Code 999 ends in onAdFailed with the last argument, 10001; code 1000 ends in onAdReward
        // with the tag and 5.
        FzGameSdk.handleRewardAdResult(999, recorder, "no fill", 10001)
        FzGameSdk.handleRewardAdResult(1000, recorder, "reward_video", 5)
        assertEquals(listOf("init 1", "init 2", "login 4", "login 5", "login 7", "logout", "switch", "bind google",
            "pay 10", "pay 11", "pay 30", "adFailed 10001", "reward reward_video 5"), recorder.calls)

        val before = Locale.getDefault()
        // Both the uppercase "EN" and the region tag "en-US" are rejected and leave the locale
        // alone; plain "ja" is applied.
        FzGameSdk.switchLanguage(activity, "EN")
        FzGameSdk.switchLanguage(activity, "en-US")
        assertEquals(before, Locale.getDefault())
        assertEquals(2, ShadowLog.getLogs().count { it.msg.startsWith("不支持的语言类型") })
        FzGameSdk.switchLanguage(activity, "ja")
        assertEquals("ja", Locale.getDefault().toLanguageTag())
        Locale.setDefault(before)
    }
}
