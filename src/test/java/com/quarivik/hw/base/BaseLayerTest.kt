/*
 * Tests the SDK base layer against a local SdkServer. It covers Global restoring the saved user
 * and fetching agreement, customer and share data, the share-image cache, HttpClient with its
 * waiting dialog, and the share and profile-page intents of CommonShareUtil. Each test calls init,
 * which writes a saved user with game package 1001 and then runs Global.init, so later requests
 * carry 1001 in their paths.
 */
package com.quarivik.hw.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.http.HttpClient
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.share.CommonShareUtil
import com.quarivik.hw.base.utils.SPUtil
import com.quarivik.hw.base.views.WaitingDialog
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.SdkServer
import testing.ServerRunner
import testing.forgetFileProviderRoots
import testing.waitFor

@RunWith(ServerRunner::class)
class BaseLayerTest {
    companion object {
        /**
         * Started once before all tests and shared by them; its requests list lets the cache test
         * count downloads.
         */
        lateinit var server: SdkServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = SdkServer.start()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun init() {
        // commit writes synchronously, so Global.init below reads the user from the fzhwsdk file.
        app.getSharedPreferences("fzhwsdk", 0).edit()
            .putString(Global.FIELD_USER, """{"openId":"u-1","token":"t-1","gamePackageId":1001}""").commit()
        Global.init(app)
    }

    @Test
    fun initRestoresTheUserAndFetchesTheAgreementPages() {
        init()
        assertEquals("t-1", Global.user!!.token)
        // The agreement URLs are fetched in the background, so the test polls before checking
        // them.
        waitFor("protocol urls") { Global.userAgreementUrl != null }
        // The privacy path carries the game package 1001 from the saved user and the default
        // language as the lang query.
        assertEquals("http://127.0.0.1:18917/pages/privacy/1001?lang=${HttpClient.defaultLanguage}", Global.privacyProtocolUrl)
        assertTrue(Global.userAgreementUrl!!.contains("/pages/user/1001"))
    }

    @Test
    fun activityStartFetchesCustomerAndShareContentAndKeepsTheImage() {
        init()
        Global.shareImage = null
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Global.onCreateInit(activity)
        waitFor("share image") { Global.shareImage?.exists() == true && Global.serviceUrl != null }
        assertEquals("100012345678", Global.serviceUrl)
        assertEquals("Come and play Demo Game with me!", Global.shareContent)
        assertEquals(File(activity.filesDir, "ShareImages/shareImage.png"), Global.shareImage)
        waitFor("saved url") { SPUtil.getString(Global.FIELD_SHARE_IMAGE_URL, "").endsWith("/files/share.png") }
        // Download count after the first round, compared again after the second round.
        val downloads = server.requests.count { it == "GET /files/share.png" }

        Global.shareImage = null
        Global.initShareContent(activity)
        waitFor("share image again") { Global.shareImage != null }
        assertEquals(File(activity.filesDir, "ShareImages/shareImage.png").absolutePath, Global.shareImage!!.absolutePath)
        // An unchanged count shows that the second initShareContent reused the saved file instead
        // of downloading again.
        assertEquals(downloads, server.requests.count { it == "GET /files/share.png" })
        // A non-image answer from the server makes loadShareImageToFile return null rather than a
        // file.
        assertNull("an error page is no image", kotlinx.coroutines.runBlocking {
            HttpClient.loadShareImageToFile("http://127.0.0.1:18917/files/none.png", activity) })
    }

    @Test
    fun waitingDialogIsShownWhileTheRequestRuns() {
        init()
        Robolectric.buildActivity(Activity::class.java).setup()
        var answer: JSONObject? = null
        HttpClient.get("http://127.0.0.1:18917/sdk/customer/1001", null, object : ResultCallBack() {
            override fun onData(result: JSONObject) {
                answer = result
            }
        })
        waitFor("answer") { answer != null }
        assertEquals("100012345678", answer!!.getString("webCustomer"))
        // The latest dialog is the waiting dialog of the request: it has the ark_loading view and
        // was dismissed once the answer came.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<android.view.View>(R.id.ark_loading) != null)
        assertTrue(shadowOf(dialog).hasBeenDismissed())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        WaitingDialog.showWaitingDialog(activity, "first")
        waitFor("dialog") { ShadowDialog.getLatestDialog() != dialog }
        WaitingDialog.showWaitingDialog(activity, "second")
        // Tags are counted separately. Hiding "first" leaves the dialog up because "second" is
        // still pending, and only hiding "second" closes it.
        WaitingDialog.hideWaitingDialog("first")
        // Idling the main looper runs the posted hide before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue("still waiting for the second", ShadowDialog.getLatestDialog().isShowing)
        WaitingDialog.hideWaitingDialog("second")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun shareSendsImageAndTextOrTextOrSaysThereIsNothing() {
        init()
        forgetFileProviderRoots()
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val results = mutableListOf<Pair<Boolean, String>>()
        val share = CommonShareUtil.instance

        Global.shareContent = ""
        Global.shareImage = null
        share.share(activity) { ok, msg -> results.add(ok to msg) }
        assertEquals(false to "Nothing to share", results.last())

        Global.shareContent = "hello"
        share.share(activity) { ok, msg -> results.add(ok to msg) }
        // Text alone starts a text/plain intent for result with request code 10023, which
        // onActivityResult matches below.
        val text = shadowOf(activity).nextStartedActivityForResult
        assertEquals("text/plain", text.intent.type)
        assertEquals(10023, text.requestCode)

        Global.shareImage = File(activity.filesDir, "ShareImages/shareImage.png").apply {
            parentFile!!.mkdirs()
            writeBytes(byteArrayOf(1))
        }
        share.share(activity) { ok, msg -> results.add(ok to msg) }
        val image = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("image/*", image.type)
        assertEquals("hello", image.getStringExtra(Intent.EXTRA_TEXT))
        // The file is exposed as a content URI under the share_images path rather than as a file
        // path.
        assertEquals("content://com.quarivik.google.provider/share_images/shareImage.png",
            image.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())

        // Request code 1 is not the share code, so no callback is added and results still hold
        // only the first entry.
        share.onActivityResult(activity, 1, Activity.RESULT_OK, null)
        assertEquals(1, results.size)
        // Any result for 10023, even RESULT_CANCELED, reports success.
        share.onActivityResult(activity, 10023, Activity.RESULT_CANCELED, null)
        assertEquals(true to "Shared", results.last())
    }

    @Test
    fun facebookHomeNeedsTheServiceUrl() {
        init()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Global.serviceUrl = null
        // Without a service URL, only a toast appears and no activity is started; the looper is
        // idled because the toast is posted.
        CommonShareUtil.instance.openFacebookHome(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("This function is not open yet", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        Global.serviceUrl = "42"
        CommonShareUtil.instance.openFacebookHome(activity)
        // The service URL value becomes the id parameter of the profile page.
        assertEquals("https://www.facebook.com/profile.php?id=42", shadowOf(activity).nextStartedActivity.dataString)
        // The second call shows no toast, so the count stays at one.
        assertFalse(ShadowToast.shownToastCount() > 1)
    }
}
