package com.quarivik.demo

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.SdkServer
import testing.ServerRunner
import testing.waitFor

@RunWith(ServerRunner::class)
class DemoAppTest {
    @Before
    fun startServer() {
        SdkServer.start()
    }

    private fun click(activity: MainActivity, name: String) {
        activity.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))!!.performClick()
    }

    private fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }

    @Test
    fun initLoginAndPayUnpaid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(activity, "init")
        waitFor("init") { logged("Init result = 1") }
        click(activity, "login")
        waitFor("login") { activity.openId.isNotEmpty() }
        assertEquals("Login succeeded", ShadowToast.getTextOfLatestToast())
        click(activity, "pay")
        waitFor("pay result") { logged("Pay result =") }
        assertTrue(logged("Pay result = 30"))
    }
}
