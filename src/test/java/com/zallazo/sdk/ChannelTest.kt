/*
 * Runs the channel SDK under Robolectric against the SdkServer that ServerRunner starts, and
 * records every listener callback as a short string in results. Before each test, init() clears
 * Global.user, opens a plain Activity and waits for "init 1", so each test starts on a platform
 * that has finished init. Tests then call OnlyPlatform, let the main looper run with driver.settle
 * or waitFor, and assert on results, the token, server state or Robolectric's dialogs.
 */
package com.zallazo.sdk

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.appsflyer.AppsFlyerLib
import com.quarivik.hw.base.common.Global
import com.zallazo.sdk.analytics.ODManager
import com.zallazo.sdk.platform.OnlyInitListener
import com.zallazo.sdk.platform.OnlyPlatform
import com.zallazo.sdk.utils.PermissionRequestFactory
import com.zallazo.sdk.verify.OToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import standin.SdkServer
import testing.AppDriver
import testing.ServerRunner
import testing.waitFor

/** The chain the game uses: OnlyPlatform → OnlySDK → plugins → Haituo → FzGameSdk, with the Only server. */
@RunWith(ServerRunner::class)
@Config(application = OnlyApplication::class)
class ChannelTest {
    /**
     * Callbacks in arrival order, such as "init 1" then "login 4"; tests read its last entry or
     * clear it to watch only later callbacks.
     */
    private val results = mutableListOf<String>()
    /**
     * Set by onLoginResult, so it stays null until a login result arrives.
     */
    private var token: OToken? = null
    private lateinit var driver: AppDriver

    /**
     * Each callback adds its code to the string, so tests can match an exact outcome like "login
     * 4" and not just that a callback fired.
     */
    private val listener = object : OnlyInitListener {
        override fun onInitResult(code: Int, msg: String?) { results.add("init $code") }
        override fun onLoginResult(code: Int, token: OToken?) { results.add("login $code"); this@ChannelTest.token = token }
        override fun onSwitchAccount(token: OToken?) { results.add("switch") }
        override fun onLogout() { results.add("logout") }
        override fun onPayResult(code: Int, msg: String?) { results.add("pay $code") }
        override fun onProductQueryResult(list: MutableList<ProductQueryResult>?) { results.add("products") }
        override fun onResult(code: Int, msg: String?) { results.add("result $code") }
        override fun onAdResult(code: Int, msg: String?) { results.add("ad $code") }
    }

    @Before
    fun init() {
        // Global lives for the whole process, so a user left by an earlier test is cleared here
        // and each test logs in anew.
        Global.user = null
        driver = AppDriver(Activity::class.java)
        OnlyPlatform.getInstance().init(driver.top, listener)
        // waitFor fails the test if code 1 has not arrived within 10 seconds.
        waitFor("channel init") { results.contains("init 1") }
    }

    @Test
    fun loginIsVerifiedByTheOnlyServer() {
        OnlyPlatform.getInstance().login(driver.top)
        waitFor("login") { results.any { it.startsWith("login") } }
        assertEquals("login 4", results.last())
        // The object start() returns is expected to map Global.openId to the same user ID that the
        // token carries.
        val server = SdkServer.start()
        assertEquals(server.onlyUsers[Global.openId].toString(), token!!.userID.toString())
        assertEquals("{\"isFacebookBound\":false,\"isGoogleBound\":false}", token!!.extension)

        // Emptied so that single() below sees only the event logged for this role submission.
        AppsFlyerLib.getInstance().logged.clear()
        OnlyPlatform.getInstance().submitExtraData(UserExtraData().apply {
            action = "create_role"; roleID = "9"; roleName = "r"; roleLevel = "3"; serverID = 1; vip = "0"; power = "10"
        })
        driver.settle()
        assertEquals("create_role", AppsFlyerLib.getInstance().logged.single()["eventName"])

        // Filled by the getPrice callback on a later looper turn, so waitFor polls until it is
        // set.
        var prices: Map<String, String>? = null
        OnlyPlatform.getInstance().getPrice(driver.top) { prices = it }
        waitFor("prices") { prices != null }
        assertEquals("$0.99", prices!!["com.quarivik.xblrgt.99"])

        // A logout made through the inner login layer must reach this listener as a logout
        // callback.
        com.quarivik.hw.core.login.Login.instance.logout()
        waitFor("logout from the SDK") { results.contains("logout") }
    }

    @Test
    fun paramsUrlsProxiesHotRebootAndExit() {
        val sdk = OnlySDK.getInstance()
        assertEquals(2001, sdk.appID)
        assertEquals("http://127.0.0.1:18917/only/ufo/api/2001/user/token", sdk.authURL)
        assertEquals("http://127.0.0.1:18917/only/ufo/api/2001/fee/order", sdk.orderURL)
        assertTrue("the proxy started the SDK", Global.gamePackageId == 1001 && com.quarivik.hw.base.common.Global.app.get() != null)

        OnlyPlatform.getInstance().login(driver.top)
        waitFor("login") { results.contains("login 4") }
        // Cleared so that the check after the reboot sees only callbacks from the replayed login.
        results.clear()
        OnlyPlatform.getInstance().hotReboot()
        OnlyPlatform.getInstance().login(driver.top)
        waitFor("replayed login") { results.contains("login 4") }
        // Exactly one entry: the reboot itself must add no callback.
        assertEquals(listOf("login 4"), results)

        OnlyPlatform.getInstance().exitSDK { results.add("game exit") }
        driver.settle()
        assertTrue("the SDK's exit dialog", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aFailedDeviceReportOffersARetryAndPermissionsWaitForTheAnswer() {
        assertNull(SDKParams().getInt("ONLY_APPID"))
        // Counts showing dialogs whose only_core_message text is the retry prompt; each failed
        // report should add one.
        fun retries() = org.robolectric.shadows.ShadowDialog.getShownDialogs().count { dialog -> dialog.isShowing &&
            dialog.findViewById<android.widget.TextView>(dialog.context.resources.getIdentifier("only_core_message", "id",
                dialog.context.packageName))?.text?.toString() == "初始化失败，请重试！" }
        val device = ODManager.getInstance().collectDeviceInfo(driver.top, 2001, 1, "1")
        // Two failing servers: a path the server does not serve, and an app path whose answer the
        // label calls no data; the label names the failing case.
        for ((server, answer) in listOf("http://127.0.0.1:18917/nothing" to "none", "http://127.0.0.1:18917/only/ufo/api/2001/x" to "no data")) {
            val before = retries()
            ODManager.getInstance().submitDeviceInfo(driver.top, server, device)
            driver.settle()
            assertEquals(answer, before + 1, retries())
        }

        val answers = mutableListOf<String>()
        PermissionRequestFactory.getInstance().requestPermission(driver.top, 7, object : PermissionRequestFactory.IRequestResultListener {
            override fun onSuccess(requestCode: Int) { answers.add("granted $requestCode") }
            override fun onFailed() { answers.add("denied") }
        }, Manifest.permission.READ_PHONE_STATE)
        // The result must wait for the permission answer, so nothing is recorded yet.
        assertEquals(emptyList<String>(), answers)
        // The answer for request code 7 goes in through OnlySDK, which must pass it to the
        // listener registered under that code.
        OnlySDK.getInstance().onRequestPermissionResult(7, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("granted 7"), answers)
    }

    @Test
    fun forbiddenAccountsGetNoLogin() {
        OnlyPlatform.getInstance().login(driver.top)
        waitFor("first login") { results.contains("login 4") }
        SdkServer.start().forbidden.add(Global.openId)
        results.clear()
        OnlyPlatform.getInstance().login(driver.top)
        // Sixty settle rounds, each sleeping 25 ms, give the server at least 1.5 seconds before
        // the absence of "login 4" is asserted.
        driver.settle(60)
        assertTrue(results.toString(), results.none { it == "login 4" })
    }
}
