/*
 * Robolectric tests for the base layer's helpers: how ResultCallBack sorts an HTTP answer into its
 * callbacks, meta-data lookup, toasts, SHA-256 hex, the two retry schedules, the showing-activity
 * tracker and the corner clip of the rounded layout. No server is involved. Responses are built in
 * memory and handed straight to the callback. Retries run on the coroutine test scheduler's
 * virtual clock, and the layout is drawn onto a canvas that records the path it is clipped to.
 */
package com.quarivik.hw.base

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.Algorithm
import com.quarivik.hw.base.utils.EncryptUtil
import com.quarivik.hw.base.utils.LifeCycleUtil
import com.quarivik.hw.base.utils.SDKTools
import com.quarivik.hw.base.utils.ToastUtil
import com.quarivik.hw.base.views.ArkRoundedConstraintLayout
import java.io.IOException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {

    /** Records what ResultCallBack hands on, in order. */
    private class Recorder : ResultCallBack() {
        val events = mutableListOf<String>()
        override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
            events.add("error $errorCode $httpErrorCode")
        }
        override fun onSuccess() {
            events.add("success")
        }
        override fun onData(result: JSONObject) {
            // Reads n, so every object answer in these tests carries an integer n; without it,
            // getInt would throw inside the callback.
            events.add("object ${result.getInt("n")}")
        }
        override fun onData(result: String) {
            events.add("string $result")
        }
        override fun onFailure(reason: String) {
            events.add("failure $reason")
        }
    }

    /**
     * Builds an OkHttp Response around the given body and status and passes it to a fresh
     * Recorder's onResponse. The Call is only created to fill the signature and is not enqueued
     * here.
     */
    private fun answer(body: String, status: Int = 200): List<String> {
        val request = Request.Builder().url("http://127.0.0.1:1/sdk/x").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
            .code(status).message("status $status").body(body.toResponseBody()).build()
        return Recorder().apply { onResponse(OkHttpClient().newCall(request), response) }.events
    }

    @Test
    fun resultCallBackSortsEveryAnswer() {
        // A code-1 answer reports success, then its data as a string, then as an object. For
        // example, {"code":1,"data":{"n":3}} yields success, the raw text {"n":3}, and n = 3.
        // Without a data key only success arrives. A JSON null arrives as the string null and no
        // object.
        assertEquals(listOf("success", "string {\"n\":3}", "object 3"), answer("""{"code":1,"data":{"n":3}}"""))
        assertEquals(listOf("success"), answer("""{"code":1}"""))
        assertEquals(listOf("success", "string null"), answer("""{"code":1,"data":null}"""))
        // Codes -1, -2 and -4 all map to error 106 with HTTP code 0, and their msg is not passed
        // to onFailure.
        for (code in listOf(-1, -2, -4)) {
            assertEquals(listOf("error 106 0"), answer("""{"code":$code,"msg":"token"}"""))
        }
        // Code 0 calls onFailure with msg first and then onError 105. A 500 status gives 104 with
        // the HTTP code, an empty body gives 103, and a body that is not JSON gives 102.
        assertEquals(listOf("failure no", "error 105 0"), answer("""{"code":0,"msg":"no"}"""))
        assertEquals(listOf("error 104 500"), answer("{}", 500))
        assertEquals(listOf("error 103 0"), answer(""))
        assertEquals(listOf("error 102 0"), answer("<html>"))

        // An IOException on the transport path becomes error 100, and the one-argument onFailure
        // is not called.
        val recorder = Recorder()
        recorder.onFailure(OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:1/").build()), IOException("down"))
        assertEquals(listOf("error 100 0"), recorder.events)
    }

    @Test
    fun metaDataToastAndDigest() {
        val app = RuntimeEnvironment.getApplication()
        // A present key comes back as a string. A missing key gives null and a log line under the
        // tag SDKTools rather than an exception.
        assertEquals("1001", SDKTools.getMetaData(app, "GAME_PACKAGE_ID"))
        assertNull(SDKTools.getMetaData(app, "MISSING"))
        assertTrue(ShadowLog.getLogsForTag("SDKTools").any { it.msg == "The meta-data MISSING is not exists." })

        ToastUtil.init(app)
        ToastUtil.showShort(R.string.ark_share_success)
        // The toast may be posted later, so the check polls until the latest toast shows the
        // resource's text.
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == "Shared" }

        // The digest is returned as 64 lowercase hex digits.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", EncryptUtil.sha256("abc"))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun retriesWaitBeforeOrAfterEachTry() = runTest {
        val tries = mutableListOf<Long>()
        // exponentialRetry waits before every try, starting at 1000 ms and doubling. Waits of
        // 1000, 2000 and 4000 put the tries at 1000, 3000 and 7000. When all three fail it returns
        // false.
        assertFalse(Algorithm.exponentialRetry(3, 1000, 2) { tries.add(currentTime); false })
        assertEquals(listOf(1000L, 3000L, 7000L), tries)

        tries.clear()
        val start = currentTime
        // noDelayExponentialRetry tries at once and waits only between tries. That gives 0, then
        // 1000 later, then 2000 more: 0, 1000 and 3000.
        assertFalse(Algorithm.noDelayExponentialRetry(3, 1000, 2) { tries.add(currentTime - start); false })
        assertEquals(listOf(0L, 1000L, 3000L), tries)

        tries.clear()
        // Success on the second try ends the loop and returns true, so the other three tries never
        // run.
        assertTrue(Algorithm.noDelayExponentialRetry(5, 10, 2) { tries.add(0); tries.size == 2 })
        assertEquals(2, tries.size)
    }

    @Test
    fun showingActivityIsTheLastResumedOne() {
        // The callbacks are registered before any activity starts. setup() then takes each
        // activity through create, start and resume.
        LifeCycleUtil.bindLifeCycleCallback(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first.get(), LifeCycleUtil.getShowingActivity())
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause()
        assertSame(second.get(), LifeCycleUtil.getShowingActivity())
        // Pausing the last activity does not clear it: the tracker keeps the most recently resumed
        // activity.
        second.pause()
        assertSame(second.get(), LifeCycleUtil.getShowingActivity())
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun roundedLayoutClipsWithTheCornerItIsGiven() {
        // Builds the layout with only the given attributes, lays it out at 100 by 100 and draws it
        // onto a canvas that copies each path passed to clipPath. The last copy is returned, or an
        // empty Path if clipPath was never called.
        fun clipOf(vararg attrs: Pair<Int, String>): Path {
            val set = Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build()
            val view = ArkRoundedConstraintLayout(RuntimeEnvironment.getApplication(), set)
            // 100 + (1 shl 30) is an exact 100-pixel measure spec, the value
            // MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY) gives.
            view.measure(100 + (1 shl 30), 100 + (1 shl 30))
            view.layout(0, 0, 100, 100)
            var clip = Path()
            view.draw(object : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
                override fun clipPath(path: Path): Boolean {
                    // The path is copied so that later changes to the view's own Path object
                    // cannot alter what was recorded.
                    clip = Path(path)
                    return super.clipPath(path)
                }
            })
            return clip
        }
        // Turns the path into a Region bounded by the view and tests one pixel. An empty path
        // covers nothing.
        fun covers(path: Path, x: Int, y: Int) = Region().apply { setPath(path, Region(0, 0, 100, 100)) }.contains(x, y)

        // Even with no corner attributes a clip must be applied, and it must reach the corner
        // pixel (1,1). An empty recorded path would fail here.
        val square = clipOf()
        assertTrue(covers(square, 1, 1))
        // ark_corner at 20 px cuts both the top-left and the bottom-right corner pixels.
        // ark_left_top_corner cuts only the top-left one and leaves (98,98) inside.
        val round = clipOf(R.attr.ark_corner to "20px")
        assertFalse(covers(round, 1, 1))
        assertFalse(covers(round, 98, 98))
        val oneCorner = clipOf(R.attr.ark_left_top_corner to "20px")
        assertFalse(covers(oneCorner, 1, 1))
        assertTrue(covers(oneCorner, 98, 98))
    }
}
