/*
 * End-to-end login tests, run by ServerRunner against SdkServer. They cover guest registration and
 * token login through Login, binding and switching with Google and Facebook, and the analytics
 * sent by these steps and by purchases. Login results arrive through a (code, message) callback
 * collected in results, and analytics are read back from the events logged by
 * AppsFlyerLib.getInstance(). Global.user, that event log and the standin.* system properties,
 * which choose what the sign-in screens return, are shared between tests. Each test therefore
 * starts and ends with them cleared.
 */
package com.quarivik.hw.core

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.quarivik.demo.MainActivity
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.SPUtil
import com.quarivik.hw.core.analytics.AnalyticsTool
import com.quarivik.hw.core.analytics.ArkReporter
import com.quarivik.hw.core.analytics.TotalLoginDaysUtil
import com.quarivik.hw.core.login.FacebookLogin
import com.quarivik.hw.core.login.GoogleLogin
import com.quarivik.hw.core.login.Login
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import standin.SdkServer
import testing.AppDriver
import testing.ServerRunner
import testing.waitFor

@RunWith(ServerRunner::class)
class LoginTest {
    private val results = mutableListOf<Pair<Int, String>>()
    /**
     * Recomputed on each access, so it reflects the log at that moment: event names only, in
     * logged order.
     */
    private val events get() = AppsFlyerLib.getInstance().logged.map { it["eventName"] }

    @Before
    fun reset() {
        Global.user = null
        AppsFlyerLib.getInstance().logged.clear()
        // These properties pick the account the sign-in screens return and whether Google acts
        // offline. If left set, they would change the next test's sign-in.
        listOf("standin.google.account", "standin.google.offline", "standin.facebook.account").forEach { System.clearProperty(it) }
    }

    @After
    fun clearProperties() = reset()

    /**
     * Starts a login and blocks until the first result is recorded. Callers then use single() to
     * check that exactly one result came.
     */
    private fun login() {
        results.clear()
        Login.instance.login { code, msg -> results.add(code to msg) }
        waitFor("login result") { results.isNotEmpty() }
    }

    @Test
    fun guestRegistrationThenTokenLoginThenRegistrationAgainOnABadToken() {
        // With Global.user null, login registers a guest. It returns code 1000 with a JSON message
        // carrying openId, gamePackageId, isGoogleBound and sign. It also logs the registration
        // and login events and saves the token under the preference key user.
        login()
        val (code, msg) = results.single()
        assertEquals(1000, code)
        val info = JSONObject(msg)
        assertEquals(Global.user!!.openId, info.getString("openId"))
        assertEquals(1001, info.getInt("gamePackageId"))
        assertFalse(info.getBoolean("isGoogleBound"))
        assertEquals(Global.user!!.sign, info.getString("sign"))
        assertTrue(events.containsAll(listOf("complete_registration", "login")))
        assertTrue(SPUtil.getString("user", "").contains(Global.user!!.token!!))

        AppsFlyerLib.getInstance().logged.clear()
        val firstUser = Global.user!!.userId
        // A second login with the saved user reuses its token: the userId is the same and
        // complete_registration is not logged.
        login()
        assertEquals(1000, results.single().first)
        assertEquals(firstUser, Global.user!!.userId)
        assertFalse("no registration on a token login", events.contains("complete_registration"))

        // A token the server rejects makes login register again. A new user with a different
        // userId comes back, still as code 1000.
        Global.user = Global.user!!.copy(token = "forged")
        login()
        assertEquals(1000, results.single().first)
        assertTrue(Global.user!!.newUser)
        assertTrue(Global.user!!.userId != firstUser)

        results.clear()
        // An empty login message is reported as 1001 Empty message. drop(1) skips that result so
        // the logout and switch codes, 1003 then 1004, are checked in order.
        Login.instance.loginSuccess("", "")
        assertEquals(1001 to "Empty message", results.single())
        Login.instance.logout()
        Login.instance.switchAccount()
        assertEquals(listOf(1003, 1004), results.drop(1).map { it.first })
        // Because the default x is not returned, the user key still exists and holds an empty
        // string after logout and switch.
        assertEquals("", SPUtil.getString("user", "x"))
    }

    @Test
    fun googleBindAndSwitchAndTheirErrors() {
        val driver = AppDriver(MainActivity::class.java)
        login()
        val activity = driver.top
        GoogleLogin.instance.init(activity)
        val bind = mutableListOf<Pair<Int, String>>()

        // With an account set, the one-tap bind succeeds. The bind callback gets 1000, the login
        // callback gets 1005 google, and googleOpenId becomes 1.
        System.setProperty("standin.google.account", "alice")
        GoogleLogin.instance.showLogin(activity, GoogleLogin.REQ_ONE_TAP_BIND) { code, msg -> bind.add(code to msg) }
        driver.settle()
        waitFor("bind") { bind.isNotEmpty() }
        assertEquals(1000, bind.single().first)
        assertEquals(1005 to "google", results.last())
        assertEquals("1", Global.user!!.googleOpenId)

        // Switching with no current user signs in through the bound Google account and returns the
        // same userId. With a null callback, the result arrives on the login callback.
        val boundUser = Global.user!!.userId
        Global.user = null
        results.clear()
        GoogleLogin.instance.showLogin(activity, GoogleLogin.REQ_ONE_TAP_SWITCH, null)
        driver.settle()
        waitFor("switch login") { results.isNotEmpty() }
        assertEquals(1000, results.single().first)
        assertEquals(boundUser, Global.user!!.userId)

        // With no account set, sign-in is cancelled and 1002 is reported. With
        // standin.google.offline set, the first bind result is 1001 Network error.
        System.clearProperty("standin.google.account")
        bind.clear()
        GoogleLogin.instance.showLogin(activity, GoogleLogin.REQ_ONE_TAP_BIND) { code, msg -> bind.add(code to msg) }
        driver.settle()
        waitFor("cancel") { bind.isNotEmpty() }
        assertEquals(1002 to "Sign-in cancelled", bind.single())

        System.setProperty("standin.google.offline", "true")
        bind.clear()
        GoogleLogin.instance.showLogin(activity, GoogleLogin.REQ_ONE_TAP_BIND) { code, msg -> bind.add(code to msg) }
        driver.settle()
        waitFor("network error") { bind.isNotEmpty() }
        assertEquals(1001 to "Network error", bind.first())

        // The standard screen keeps its account; after logout a switch asks for one again.
        System.clearProperty("standin.google.offline")
        System.setProperty("standin.google.account", "dora")
        // Opens the standard sign-in screen directly under RC_BIND_SIGN_IN while dora is set, then
        // clears the account and logs GoogleLogin out.
        val standard = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signInIntent
        activity.startActivityForResult(standard, GoogleLogin.RC_BIND_SIGN_IN)
        driver.settle()
        System.clearProperty("standin.google.account")
        GoogleLogin.instance.logout()
        Global.user = null
        results.clear()
        // Earlier launches of the same action are counted first, so the check below demands
        // exactly one new launch and no login result.
        val asked = driver.started.count { it.action == standard.action }
        GoogleLogin.instance.showLogin(activity, GoogleLogin.REQ_ONE_TAP_SWITCH, null)
        driver.settle()
        assertEquals(asked + 1, driver.started.count { it.action == standard.action })
        assertTrue(results.isEmpty())
    }

    @Test
    fun facebookBindThroughItsLoginScreenAndCancel() {
        val driver = AppDriver(MainActivity::class.java)
        login()
        val bind = mutableListOf<Pair<Int, String>>()
        // Binding with account bob through the Facebook login screen gives 1000 and fbOpenId 1,
        // and the server records a facebook:bob binding.
        System.setProperty("standin.facebook.account", "bob")
        FacebookLogin.instance.showLogin(driver.top, FacebookLogin.FACEBOOK_BIND) { code, msg -> bind.add(code to msg) }
        driver.settle()
        waitFor("facebook bind") { bind.isNotEmpty() }
        assertEquals(1000, bind.single().first)
        assertEquals("1", Global.user!!.fbOpenId)
        assertTrue(SdkServer.start().bindings.containsKey("facebook:bob"))

        // After logout, with no account set, the screen is cancelled and the bind callback gets
        // 1002.
        FacebookLogin.instance.logout()
        System.clearProperty("standin.facebook.account")
        bind.clear()
        FacebookLogin.instance.showLogin(driver.top, FacebookLogin.FACEBOOK_BIND) { code, msg -> bind.add(code to msg) }
        driver.settle()
        waitFor("facebook cancel") { bind.isNotEmpty() }
        assertEquals(1002 to "Sign-in cancelled", bind.single())
    }

    @Test
    fun purchaseMilestonesTiersAndLoginDays() {
        // Amounts are in cents, since 99 is reported as purchase_0.99. The events from the first
        // purchase of 450 are cleared so that only the second purchase's events are compared.
        AnalyticsTool.instance.purchase("GPA.1", 450, "role-a")
        AppsFlyerLib.getInstance().logged.clear()
        AnalyticsTool.instance.purchase("GPA.2", 99, "role-a")
        // At a running total of 549 the events come in this order: the milestone
        // total_purchase_d5, the 0.99 tier, then af_purchase.
        assertEquals(listOf("total_purchase_d5", "purchase_0.99", "af_purchase"), events)
        AppsFlyerLib.getInstance().logged.clear()
        // One more cent reaches no new milestone and has no tier event, so only af_purchase is
        // sent.
        AnalyticsTool.instance.purchase("GPA.3", 1, "role-a")
        assertEquals(listOf("af_purchase"), events)

        val day = 24L * 3600 * 1000
        AppsFlyerLib.getInstance().logged.clear()
        // Each call passes a time in the past. One day back yields day2_login, and the same day
        // again adds nothing. Fourteen days back yields day15_login, and nine days back adds
        // nothing.
        TotalLoginDaysUtil.loginSuccess(System.currentTimeMillis() - day)
        TotalLoginDaysUtil.loginSuccess(System.currentTimeMillis() - day)
        TotalLoginDaysUtil.loginSuccess(System.currentTimeMillis() - 14 * day)
        TotalLoginDaysUtil.loginSuccess(System.currentTimeMillis() - 9 * day)
        assertEquals(listOf("day2_login", "day15_login"), events)
    }

    @Test
    fun roleReportReachesEverySdkAndActivationIsSentUntilItSucceeds() {
        // One roleReport reaches three SDKs. AppsFlyer logs the roleId, the Facebook event log
        // records create_role, and Adjust tracks an entry containing rol001.
        AnalyticsTool.instance.roleReport("create_role", mapOf("roleId" to "7", "level" to 3))
        assertEquals("7", AppsFlyerLib.getInstance().logged.single()["roleId"])
        assertTrue(com.facebook.appevents.o.logged.any { it.getString("_eventName") == "create_role" })
        assertTrue(com.adjust.sdk.Adjust.tracked.toString(), com.adjust.sdk.Adjust.tracked.any { it.toString().contains("rol001") })

        val server = SdkServer.start()
        // Activation reports already on the server are counted first, so reports from earlier
        // tests do not affect the result.
        val before = server.reports.count { it.startsWith("active ") }
        ArkReporter.reportActive()
        waitFor("activation") { events.contains("activated_app") }
        // Once activation has succeeded, a second reportActive must not add a report. The 300 ms
        // sleep gives any such report time to arrive before the count.
        ArkReporter.reportActive()
        Thread.sleep(300)
        assertEquals(before + 1, server.reports.count { it.startsWith("active ") })
    }
}
