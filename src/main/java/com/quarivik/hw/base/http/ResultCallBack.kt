/*
 * Turns an OkHttp result into SDK outcomes. It hides the URL's waiting dialog, checks the HTTP
 * status, parses the body as JSON and dispatches on its "code" field to the open hooks that
 * subclasses override. A code of 1 is success, and -1, -2 and -4 are token errors. Any other
 * value, including a missing code that optInt reads as 0, is a business failure. Failures are
 * reported through onError with a REASON constant, plus the HTTP status for REASON_HTTP_ERROR.
 */
package com.quarivik.hw.base.http

import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.views.WaitingDialog
import java.io.EOFException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import okhttp3.internal.connection.RealCall
import org.json.JSONException
import org.json.JSONObject

open class ResultCallBack : okhttp3.Callback {

    companion object {
        const val REASON_FAILURE = 100
        const val REASON_RESPONSE_NULL = 101
        const val REASON_JSON_EXCEPTION = 102
        const val REASON_RESPONSE_EMPTY = 103
        const val REASON_HTTP_ERROR = 104
        const val REASON_RESPONSE_FALSE = 105
        const val REASON_TOKEN_ERROR = 106
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        var url = try {
            // The dialog closes only if this string equals the one HttpClient.get or post passed
            // to showWaitingDialog.
            URL((call as RealCall).request().url.toString()).toString()
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }
        WaitingDialog.hideWaitingDialog(url)

        Logger.e(e.message ?: "")
        // httpErrorCode is 0 here because a network failure has no status.
        onError("Failed to request the server. Please check the network connection", REASON_FAILURE, 0)
    }

    @Throws(EOFException::class)
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        var url = try {
            URL((call as RealCall).request().url.toString()).toString()
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }
        WaitingDialog.hideWaitingDialog(url)


        if (response.code != 200) { // 不是http 200说明出现服务器错误
            onError("Server http error, ${response.message}", REASON_HTTP_ERROR, response.code)
        } else {
            val body = response.body
            if (body == null) {
                onError("The server response is empty. Please try again later", REASON_RESPONSE_EMPTY, 0)
            } else {
                try {
                    val ret = body.string()
                    if (ret == null || ret.isEmpty()) { // 响应字符串为空
                        onError("The server response is empty. Please try again later", REASON_RESPONSE_EMPTY, 0)
                        return
                    }
                    Logger.i(ret)
                    val json = JSONObject(ret)
                    // For {"code":1,"data":{"id":5}} this calls onSuccess, then
                    // onData("{\"id\":5}"), then onData with that object. For {"code":0,"msg":"x"}
                    // it calls onFailure("x") and then onError("x", REASON_RESPONSE_FALSE, 0).
                    if (json.optInt("code") == 1) {
                        onSuccess()
                        if (json.has("data")) {
                            // The string form is delivered whenever "data" exists, even when it is
                            // "null". The object form follows only when data is an object.
                            onData(json.optString("data"))
                            if (json.optJSONObject("data") != null) {
                                onData(JSONObject(json.optString("data")))
                            }
                        }
                    } else if (json.optInt("code") == -1 || json.optInt("code") == -2 || json.optInt("code") == -4) {
                        // Token errors skip onFailure and are reported only through onError.
                        onError(json.optString("msg"), REASON_TOKEN_ERROR, 0)
                    } else {
                        onFailure(json.optString("msg"))
                        onError(json.optString("msg"), REASON_RESPONSE_FALSE, 0)
                    }
                } catch (e: JSONException) {
                    onError("Error parsing server response result", REASON_JSON_EXCEPTION, 0)
                }
            }
        }
        response.close()
    }

    /**
     * The default only logs. All hooks run on OkHttp's callback thread, not the main thread, so UI
     * work in an override must be posted.
     */
    open fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
        Logger.e("请求失败，原因：$reason, 错误码：$errorCode， http错误码：$httpErrorCode")
    }

    open fun onSuccess() {}

    @Throws(JSONException::class)
    open fun onData(result: JSONObject) {}

    open fun onData(result: String) {}

    open fun onFailure(reason: String) {}
}
