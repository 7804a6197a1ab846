/*
 * Wraps the callback-based logout request in a suspend function that returns true when the request
 * succeeds and false when it reports an error.
 */
package com.quarivik.hw.core.ui.logout

import androidx.lifecycle.ViewModel
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.core.http.Request
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LogoutConfirmViewModel : ViewModel() {

    suspend fun requestLogout() = suspendCoroutine { continuation: Continuation<Boolean> ->
        Request.logout(object : ResultCallBack() {
            override fun onSuccess() {
                continuation.resume(true)
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.w("注销失败")
                // The error is turned into false instead of an exception, so the caller only needs
                // to branch on a Boolean.
                continuation.resume(false)
            }
        })
    }

}
