/*
 * End-to-end tests of the Cocos game host. The privacy screen leads into AppActivity, and the
 * game's calls into U8SDK are checked through the results the SDK posts back to the script. Each
 * result is a U8SDK.onResult call recorded by Cocos2dxJavascriptJavaBridge; results decodes these
 * to JSON, and codes takes their code fields. Setup clears Global.user and the recorded calls,
 * writes a device id, agrees to privacy and waits for codes 2 and 23, so every test starts with
 * the game running. FmodAudio is tested on generated WAV files.
 */
package com.u8.sdk

import com.android.billingclient.api.BillingClient
import com.appsflyer.AppsFlyerLib
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.core.privacy.PrivacyActivity
import java.io.File
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.FmodAudio
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.SdkServer
import testing.AppDriver
import testing.ServerRunner
import testing.waitFor

@RunWith(ServerRunner::class)
@Config(application = CPApplication::class)
class GameTest {
    private lateinit var driver: AppDriver

    /** The results the game's script received, as JSON. */
    private val results get() = Cocos2dxJavascriptJavaBridge.evaluated.toList().filter { it.startsWith("U8SDK.onResult(") }
        .map { JSONObject(JSONObject("{\"r\":" + it.removePrefix("U8SDK.onResult(").removeSuffix(")") + "}").getString("r")) }

    private fun codes() = results.map { it.getInt("code") }

    /**
     * Role data with eventType 1 and role, server and time fields. Passed to upRoleData, it
     * produces a create_role event.
     */
    private val role = """{"eventType":1,"roleId":"9","roleName":"r","roleLevel":"3","serverId":"1","serverName":"s1",
        "roleVip":"0","coinNum":"60","curRoleTime":1700000000000,"createTime":1700000000000}"""

    @Before
    fun startTheGame() {
        Global.user = null
        Cocos2dxJavascriptJavaBridge.evaluated.clear()
        // The device's id, where U8SDK reads it: a device moves android_id to the secure table, Robolectric does not.
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "5f3c0ffee0ddba11")
        driver = AppDriver(PrivacyActivity::class.java)
        // Disagree only shows the explanatory text. Agree saves privacy as true and starts the
        // game through the com.quarivik.google.GAME action.
        driver.click("ark_privacy_bt_disagree")
        assertTrue(driver.top.findViewById<android.widget.TextView>(driver.top.resources.getIdentifier(
            "ark_privacy_tv_content", "id", driver.top.packageName))!!.text.startsWith("Without your consent"))
        driver.click("ark_privacy_bt_agree")
        assertTrue(com.quarivik.hw.base.utils.SPUtil.getBoolean("privacy", false))
        assertEquals("com.quarivik.google.GAME", driver.started.last().action)
        assertTrue(driver.top is AppActivity)
        // Waits for both codes. Code 23 carries the price map that the first test reads.
        waitFor("channel init and prices") { codes().containsAll(listOf(2, 23)) }
    }

    @Test
    fun loginPayRoleDataAndLogout() {
        // Code 23's data maps pay ids to prices, and g1 must show the local price $0.99.
        waitFor("local prices") { results.any { it.getInt("code") == 23 && it.getJSONObject("data").getJSONObject("g1").optString("lprice") == "$0.99" } }
        U8SDK.login()
        waitFor("login") { codes().contains(4) }
        // The login result's userId is the one the server stored for Global.openId.
        val login = results.first { it.getInt("code") == 4 }.getJSONObject("data")
        assertEquals(SdkServer.start().onlyUsers[Global.openId], login.getString("userId"))
        assertTrue(login.getString("token").isNotEmpty())
        assertTrue(com.u8.sdk.plugin.TTSDK.getInstance().isLogined())

        // Builds the game's pay request. oid is the game's order id, and payId selects an entry in
        // the price config.
        fun order(oid: String, payId: String) = JSONObject("""{"oid":"$oid","productId":"p","productName":"gems","buyNum":1,
            "price":99,"uid":"${login.getString("userId")}","roleId":"9","roleName":"r","roleLevel":3,"roleVip":"0",
            "serverId":"1","serverName":"s1","coinNum":60,"payType":1,"gPayID":"$payId","callbackURL":"http://127.0.0.1/cb"}""")
        // Returns the code of the first result posted after the call. It waits only for the result
        // count to grow.
        fun pay(oid: String, payId: String): Int {
            val before = results.size
            U8SDK.pay(order(oid, payId).toString())
            waitFor("pay result") { results.size > before }
            return results.last().getInt("code")
        }
        val before = results.size
        // Without gPayID the call posts nothing; after settle, the unchanged count shows this.
        U8SDK.pay(order("cp-0", "g1").apply { remove("gPayID") }.toString())
        driver.settle()
        assertEquals("a missing key skips the payment", before, results.size)

        val server = SdkServer.start()
        // Links the two order stores. onlyOrders finds the game's order by cpOrderId, and that
        // record's orderId is the cpOrderNo of the matching order in server.orders.
        fun records(map: Map<*, *>) = map.values.map { JSONObject(it.toString()) }
        fun onlyOrder(oid: String) = records(server.onlyOrders).single { it.getString("cpOrderId") == oid }
        fun sdkOrder(oid: String) = records(server.orders).single { it.getString("cpOrderNo") == onlyOrder(oid).getString("orderId") }
        // buyer is reset in finally so that a failed assertion does not leave the store accepting
        // purchases.
        BillingClient.buyer = java.util.function.Predicate { true }
        try {
            // A paid purchase gives 6, reaches state 1 in both stores, and maps g1 to
            // com.quarivik.xblrgt.99.
            assertEquals(6, pay("cp-1", "g1"))
        } finally {
            BillingClient.buyer = java.util.function.Predicate { false }
        }
        waitFor("delivery") { sdkOrder("cp-1").getInt("state") == 1 }
        assertEquals("com.quarivik.xblrgt.99", onlyOrder("cp-1").getString("productId"))
        assertEquals(1, onlyOrder("cp-1").getInt("state"))
        // A refused purchase gives 7 and leaves both orders at state 0.
        assertEquals(7, pay("cp-2", "g5"))
        assertEquals(listOf(0, 0), listOf(onlyOrder("cp-2"), sdkOrder("cp-2")).map { it.getInt("state") })
        // Adds g9 to the private static payConfig through reflection. Paying for it gives 7, and
        // no new order reaches server.orders.
        com.u8.sdk.plugin.TTSDK::class.java.getDeclaredField("payConfig").apply { isAccessible = true }
            .let { (it.get(null) as JSONObject).put("g9", JSONObject("""{"bgid":"com.quarivik.xblrgt.9","sprice":9}""")) }
        val sdkOrders = server.orders.size
        assertEquals("a product the server does not know", 7, pay("cp-3", "g9"))
        assertEquals(sdkOrders, server.orders.size)

        AppsFlyerLib.getInstance().logged.clear()
        U8SDK.upRoleData(role)
        driver.settle()
        assertTrue(AppsFlyerLib.getInstance().logged.map { it["eventName"] }.contains("create_role"))

        // Login.logout follows loginOut; code 8 is then posted and TTSDK no longer reports a
        // login.
        U8SDK.loginOut()
        driver.settle()
        com.quarivik.hw.core.login.Login.instance.logout()
        waitFor("logout") { codes().contains(8) }
        assertFalse(com.u8.sdk.plugin.TTSDK.getInstance().isLogined())
    }

    @Test
    fun deviceInfoHidesTheCoverAndAnswersTheScriptsQueries() {
        // All fields come back as strings. deviceId equals the android_id written in setup, and
        // phoneType is the build model.
        val info = JSONObject(U8SDK.getDeviceInfo())
        assertEquals("g1001", info.getString("appId"))
        assertEquals("haituo", info.getString("channel"))
        assertEquals(listOf("5f3c0ffee0ddba11", android.os.Build.MODEL, "0", "false"),
            listOf("deviceId", "phoneType", "simulator", "hotGroup").map { info.getString(it) })
        driver.settle()
        // After settle, the first child of the content view has no children left.
        assertEquals("the cover is gone", 0, (driver.top.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup).childCount)
        // Before set-up, callTASDKFun answers with sdk_no_init in place of a result.
        assertEquals("sdk_no_init", U8SDK.callTASDKFun("{\"funName\":\"getDistinctId\",\"data\":{}}"))
        assertTrue(JSONObject(U8SDK.getMemoryInfo()).has("totalMem"))
    }

    @Test
    fun userCentreShareCustomerServiceAndTheBackKey() {
        // userCenter opens HomeRouterActivity and share starts an ACTION_SEND intent. After role
        // data, showCustomer opens the Facebook page link, and back then posts 24.
        U8SDK.userCenter()
        driver.settle()
        assertTrue(driver.top is com.quarivik.hw.core.ui.HomeRouterActivity)
        driver.back()
        U8SDK.share()
        driver.settle()
        assertEquals(android.content.Intent.ACTION_SEND, driver.started.last().action)
        U8SDK.upRoleData(role)
        U8SDK.showCustomer()
        driver.settle()
        assertEquals("https://www.facebook.com/profile.php?id=100012345678", driver.started.last().dataString)
        driver.back()
        assertEquals(24, results.last().getInt("code"))
    }

    /** A WAV file of the given length: 8000 Hz, mono, 8 bit. */
    private fun wav(millis: Int): File {
        // 8000 one-byte mono samples per second is 8 bytes per millisecond, so 1500 ms gives 12000
        // data bytes.
        val data = 8 * millis
        val file = File(RuntimeEnvironment.getApplication().filesDir, "s$millis.wav")
        // The 44-byte little-endian WAV header: RIFF size 36 plus the data length, and a 16-byte
        // fmt chunk with PCM format 1, one channel, 8000 Hz, byte rate 8000, block align 1 and 8
        // bits. The data chunk size follows.
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(data)
        // The samples are zero bytes; only their count sets the duration.
        file.writeBytes(header.array() + ByteArray(data))
        return file
    }

    @Test
    fun fmodPlaysKeepsChannelsAndReleasesThem() {
        FmodAudio.initFmod()
        // initFmod tells the script to open audio with an empty argument.
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.contains("FmodMgr.openFmodAudio(\"\")"))
        val first = JSONObject(FmodAudio.playFmod("""{"path":"${wav(1500).path}","loop":false,"volume":"1"}"""))
        // Duration is the data length divided by the byte rate: 12000 / 8000 = 1.5 s.
        assertEquals(1.5, first.getDouble("duration"), 0.001)
        val music = JSONObject(FmodAudio.playFmodMusic("""{"path":"${wav(2000).path}","loop":true,"volume":"0.5"}"""))
        // Ids count up across playFmod and playFmodMusic.
        assertEquals(first.getInt("id") + 1, music.getInt("id"))
        // A missing file, a missing volume or text that is not JSON each return id 0 without using
        // up an id.
        assertEquals(0, JSONObject(FmodAudio.playFmod("""{"path":"/no/such.wav","loop":false,"volume":"1"}""")).getInt("id"))
        assertEquals("no volume", 0, JSONObject(FmodAudio.playFmod("""{"path":"${wav(500).path}"}""")).getInt("id"))
        assertEquals("not JSON", 0, JSONObject(FmodAudio.playFmodMusic("path")).getInt("id"))
        FmodAudio.pauseFmod(first.getInt("id"))
        FmodAudio.resumeAllMusicFmod()
        FmodAudio.setMusicVolumeFmod(0.2f)
        FmodAudio.updateFmod()
        FmodAudio.stopMusicFmod()
        FmodAudio.releaseFmod(first.getInt("id"))
        // After pause, resume, volume, update, stop and release, the next id is still one past the
        // music's, so the released id is not reused.
        val again = JSONObject(FmodAudio.playFmod("""{"path":"${wav(500).path}","loop":false,"volume":"1"}"""))
        assertEquals(music.getInt("id") + 1, again.getInt("id"))
    }
}
