/*
 * Turns a JSON product listing into a map for a suspended caller, or resumes with null when
 * ResultCallBack reports an error.
 */
package com.quarivik.hw.core.http

import com.quarivik.hw.base.http.ResultCallBack
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ProductListCallback(private val continuation: Continuation<Map<String, Pair<String, Int>>?>) :
    ResultCallBack() {

    override fun onData(result: JSONObject) {
        val map = HashMap<String, Pair<String, Int>>()
        result.keys().forEach {
            result.getJSONObject(it)?.apply {
                // Each top-level key becomes the pair's first half, so
                // {"a":{"pid":"p1","us_dollar":5}} maps "p1" to ("a", 5); a repeated pid keeps the
                // last entry seen.
                map[optString("pid")] = it to optInt("us_dollar")
            }
        }
        continuation.resume(map)
    }

    override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
        super.onError(reason, errorCode, httpErrorCode)
        continuation.resume(null)
    }
}
