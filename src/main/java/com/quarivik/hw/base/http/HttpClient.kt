/*
 * Sends asynchronous GET and JSON POST calls through one shared OkHttpClient, adding an
 * Accept-Language header, and downloads a share image into app storage. backgroundGet and
 * backgroundPost only build and enqueue the request, and the ResultCallBack passed in gets the
 * outcome on an OkHttp thread. get and post first show a WaitingDialog keyed by the URL, and
 * ResultCallBack hides it again with the request's URL string when the call ends.
 */
package com.quarivik.hw.base.http

import android.app.Activity
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.views.WaitingDialog
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object HttpClient {

    private val client = OkHttpClient()
    /**
     * Built from the default locale at first use, with the country added only for Chinese: zh_TW
     * gives "zh-TW" and en_US gives "en". It is a var, so a new value applies to later requests.
     */
    var defaultLanguage: String = "${Locale.getDefault().language}${if (Locale.getDefault().language == "zh") "-${Locale.getDefault().country}" else ""}"

    fun backgroundGet(url: String, headers: Map<String, String>?, callback: ResultCallBack) {
        Logger.d("GET:$url")
        val request = Request.Builder()
            .url(url)
            .headers(((headers ?: mapOf()) + mapOf("Accept-Language" to defaultLanguage)).toHeaders())
            .build()
        Logger.d("Header:${(headers ?: mapOf()) + mapOf("Accept-Language" to defaultLanguage)}")

        client.newCall(request).enqueue(callback)
    }

    fun backgroundPost(url: String, headers: Map<String, String>?, json: String, callback: ResultCallBack) {

        val requestBody: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        Logger.d("POST:$url")
        Logger.d(json)
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .headers(((headers ?: mapOf()) + mapOf("Accept-Language" to defaultLanguage)).toHeaders())
            .build()
        Logger.d("Header:${(headers ?: mapOf()) + mapOf("Accept-Language" to defaultLanguage)}")


        client.newCall(request).enqueue(callback)
    }

    fun get(url: String, headers: Map<String, String>?, callback: ResultCallBack) {
        // The catch covers only exceptions thrown while building or enqueuing, such as an
        // unparsable URL. In that case no callback will run to hide the dialog.
        WaitingDialog.showWaitingDialog(url)
        try {
            backgroundGet(url, headers, callback)
        } catch (e: Exception) {
            WaitingDialog.hideWaitingDialog(url)
        }
    }

    fun post(url: String, headers: Map<String, String>?, json: String, callback: ResultCallBack) {
        WaitingDialog.showWaitingDialog(url)
        try {
            backgroundPost(url, headers, json, callback)
        } catch (e: Exception) {
            WaitingDialog.hideWaitingDialog(url)

        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun loadShareImageToFile(url: String, activity: Activity): File? {
        Logger.d("Load Image:$url")
        // The directory setup runs on the caller's thread. Then the coroutine suspends until one
        // callback below resumes the continuation.
        return suspendCoroutine { continuation ->
            val dir = "${activity.filesDir.absolutePath}${File.separator}ShareImages"
            val file = File(dir)

            if (!file.exists()) file.mkdirs()
            val imgFile = File(file.absolutePath, "shareImage${url.substring(url.lastIndexOf('.'))}")

            val request = Request.Builder()
                .url(url)
                .build()

            client.newCall(request).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    continuation.resume(null)
                }

                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    // An error status (e.g. 404) is no image: it resumes with null below.
                    response.body?.takeIf { response.isSuccessful }?.let {
                        try {
                            FileOutputStream(imgFile).use { output ->
                                output.write(it.bytes())
                                output.flush()
                            }
                            // The return skips the null resume below, because a continuation may
                            // be resumed only once.
                            continuation.resume(imgFile)
                            return
                        } catch (e: IOException) {
                            // a failed write resumes with null below
                        }
                    }

                    continuation.resume(null)
                }
            })
        }
    }
}
