package com.u8.sdk

import com.quarivik.hw.base.common.Global
import com.quarivik.hw.core.privacy.PrivacyActivity
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testing.AppDriver
import testing.ServerRunner
import testing.waitFor

@RunWith(ServerRunner::class)
@Config(application = CPApplication::class)
class GameTest {
    private lateinit var driver: AppDriver
    private val results get() = Cocos2dxJavascriptJavaBridge.evaluated.filter { it.startsWith("U8SDK.onResult(") }
        .map { JSONObject(JSONObject("{\"r\":" + it.removePrefix("U8SDK.onResult(").removeSuffix(")") + "}").getString("r")) }

    @Before
    fun startTheGame() {
        Global.user = null
        Cocos2dxJavascriptJavaBridge.evaluated.clear()
        driver = AppDriver(PrivacyActivity::class.java)
        driver.click("ark_privacy_bt_agree")
        assertTrue(driver.top is AppActivity)
        waitFor("channel init") { results.isNotEmpty() }
    }

    @Test
    fun startLoginAndResults() {
        println(results)
        U8SDK.login()
        waitFor("login") { results.size > 1 }
        println(results)
    }
}
