/*
 * Bridges an OkHttp callback into a suspended String result, resuming with the response body text.
 */
package com.quarivik.hw.core.http

import com.quarivik.hw.base.http.ResultCallBack
import java.io.IOException
import okhttp3.Call
import okhttp3.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class HtmlTextCallback(val continuation: Continuation<String>) : ResultCallBack() {
    override fun onFailure(call: Call, e: IOException) {
        // A failure resumes with an empty string, so callers cannot tell it apart from an empty
        // body.
        continuation.resume("")
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response.body?.string()?:"")
    }


}
