/*
 * UI tests of the user-centre screens opened through HomeRouterActivity, plus the in-app update
 * check, with a guest logged in before each test. The login callback registered in setup keeps
 * receiving codes that the screens send back to the game, so tests check results for 1003, 1004 or
 * 1005. Views are looked up by resource name, first in a showing dialog and then in the top
 * activity. The standin.google and standin.update properties that tests set are cleared after each
 * test.
 */
package com.quarivik.hw.core

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.core.common.InAppUpdate
import com.quarivik.hw.core.login.GoogleLogin
import com.quarivik.hw.core.login.Login
import com.quarivik.hw.core.ui.HomeRouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppDriver
import testing.ServerRunner
import testing.waitFor

@RunWith(ServerRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<Int>()

    @Before
    fun loggedIn() {
        Global.user = null
        // Only code 1000 ends the wait. Clearing results afterwards leaves just the codes that the
        // test itself causes.
        Login.instance.login { code, _ -> results.add(code) }
        waitFor("login") { results.contains(1000) }
        results.clear()
    }

    @After
    fun clear() {
        System.clearProperty("standin.google.account")
        System.clearProperty("standin.update.availability")
        System.clearProperty("standin.update.priority")
    }

    /**
     * When a target is given, it picks the page the router opens, as with bindAccount and
     * changeAccount below.
     */
    private fun home(target: String? = null) =
        AppDriver(HomeRouterActivity::class.java, Intent(app, HomeRouterActivity::class.java).apply { target?.let { putExtra("target", it) } })

    private fun text(driver: AppDriver, id: String): String {
        // A showing dialog that lacks the id yields null and falls back to the activity. If
        // neither has the view, the !! fails the test.
        val view: View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(app.resources.getIdentifier(id, "id", app.packageName))
            ?: driver.top.findViewById(app.resources.getIdentifier(id, "id", app.packageName))!!
        return (view as TextView).text.toString()
    }

    @Test
    fun userCentreShowsTheUidCopiesItAndOpensItsPages() {
        val driver = home()
        // The UID line prefixes the userId, while copy puts the bare userId on the clipboard.
        assertEquals("UID:" + Global.user!!.userId, text(driver, "ark_main_tv_uid"))
        driver.click("ark_main_bt_copy")
        assertEquals(Global.user!!.userId, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        waitFor("copied") { ShadowToast.getTextOfLatestToast() == "UID copied" }

        // The privacy text is loaded, so it is polled for. The user-agreement link then swaps the
        // text in the same view.
        driver.click("ark_main_bt_agreement")
        waitFor("privacy page") { text(driver, "ark_agreement_tv_content").contains("Demo Game Privacy Policy") }
        assertTrue("the page's body", text(driver, "ark_agreement_tv_content").contains("Language:"))
        driver.click("ark_agreement_tv_user_agreement")
        assertTrue(text(driver, "ark_agreement_tv_content").contains("Demo Game Terms of Service"))
        driver.click("ark_agreement_iv_back")

        // The customer-service button opens a link ending in id= followed by Global.serviceUrl.
        Global.serviceUrl = "100012345678"
        driver.click("ark_main_bt_service")
        assertTrue(driver.started.last().dataString!!.endsWith("id=100012345678"))
        // Cancel in the exit dialog only dismisses it, while the close icon finishes the activity.
        driver.click("ark_main_bt_exit")
        driver.click("ark_exit_bt_cancel")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        driver.click("ark_main_iv_close")
        assertTrue(driver.top.isFinishing)

        // Without a user, the screen shows a notice in place of the UID, and copy is refused with
        // a toast.
        Global.user = null
        val noUser = home()
        assertEquals("No account information", text(noUser, "ark_main_tv_uid"))
        noUser.click("ark_main_bt_copy")
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "No account information" }
    }

    @Test
    fun bindPageBindsGoogleAndSwitchPageSignsInAfterTheTip() {
        // Binding on the bind page changes the button text to Google bound and sends 1005 to the
        // login callback.
        System.setProperty("standin.google.account", "carol")
        val bind = home("bindAccount")
        GoogleLogin.instance.init(bind.top)
        bind.click("ark_bind_bt_google")
        waitFor("bound") { text(bind, "ark_bind_bt_google") == "Google bound" }
        assertTrue(results.contains(1005))

        // googleOpenId is cleared before the switch page opens. Its Google button first shows a
        // tip dialog, and confirming only asks the game to switch, with 1004.
        Global.user = Global.user!!.copy(googleOpenId = null)
        val first = Global.user!!.userId
        val switch = home("changeAccount")
        switch.click("ark_switch_bt_google")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        switch.click("ark_switch_tip_bt_confirm")
        waitFor("switch asked of the game") { results.contains(1004) }
        // The game answers the 1004 by calling callSwitchAccountCallBack. That signs in with
        // carol's Google account and gives exactly one 1000, for the same userId bound above.
        Login.instance.callSwitchAccountCallBack(switch.top)
        switch.settle()
        waitFor("switched") { results.count { it == 1000 } == 1 }
        assertEquals(first, Global.user!!.userId)
    }

    @Test
    fun logoutConfirmsThenDestroysTheAccountAndEndsWithTheLogoutCallback() {
        val driver = home()
        // Logout passes through a warning, a confirm page showing the UID, and a success page. Its
        // finish button sends only 1003, and Global.user is null by then.
        driver.click("ark_main_bt_logout")
        driver.click("ark_logout_bt_logout")
        assertTrue(text(driver, "ark_logout_confirm_tv_uid").endsWith(Global.user!!.userId!!))
        driver.click("ark_logout_confirm_bt_next")
        waitFor("success page") { driver.top.findViewById<View>(app.resources.getIdentifier("ark_logout_success_bt_finish", "id", app.packageName)) != null }
        driver.click("ark_logout_success_bt_finish")
        assertEquals(listOf(1003), results)
        assertEquals(null, Global.user)

        Login.instance.login { code, _ -> results.add(code) }
        waitFor("login again") { Global.user != null }
        // With a token the server rejects, deletion fails and only a toast is shown.
        Global.user = Global.user!!.copy(token = "forged")
        val failing = home()
        failing.click("ark_main_bt_logout")
        failing.click("ark_logout_bt_logout")
        failing.click("ark_logout_confirm_bt_next")
        waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == "Account deletion failed" }
    }

    /**
     * Sets the installed version code in Robolectric's package info, so the update check sees that
     * version.
     */
    private fun installedVersion(code: Int) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = code.toLong()
    }

    @Test
    fun updateByPriority() {
        val driver = AppDriver(android.app.Activity::class.java)
        // At version 0 the SDK's own dialog appears with no later button and cannot be cancelled.
        // Update now opens a Google Play URL.
        installedVersion(0)
        InAppUpdate.instance.checkUpdate(driver.top)
        waitFor("own dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(app.resources.getIdentifier("ark_update_bt_update_later", "id", app.packageName))!!.visibility)
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        driver.click("ark_update_bt_update_now")
        assertTrue(driver.started.last().dataString!!.startsWith("https://play.google.com/"))
        ShadowDialog.getLatestDialog().dismiss()

        // At version 1, with the availability and priority properties set, the check shows a
        // snackbar saying the update has been downloaded.
        installedVersion(1)
        System.setProperty("standin.update.availability", "2")
        System.setProperty("standin.update.priority", "1")
        InAppUpdate.instance.checkUpdate(driver.top)
        waitFor("snackbar") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("The update has been downloaded", text(driver, "snackbar_text"))

        // A result for request code 2050 with this result code is reported by an Update failed
        // toast.
        InAppUpdate.instance.onActivityResult(driver.top, 2050, 1, null)
        waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == "Update failed" }
    }
}
