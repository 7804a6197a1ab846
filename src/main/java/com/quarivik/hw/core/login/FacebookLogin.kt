/*
 * Signs a user in with Facebook from an Activity and passes the resulting access token to the
 * app's Login singleton, which either binds the token or signs in with it, depending on the
 * request code. showLogin looks for a stored token first. If that token exists and passes its a()
 * check, the token is reused directly; otherwise callbacks are registered, a request is built and
 * FacebookActivity is launched. The host Activity must forward results to onActivityResult, which
 * only dispatches after showLogin has created callbackManager.
 */
package com.quarivik.hw.core.login

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.activity.result.ActivityResultRegistryOwner

import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.core.R
import com.facebook.FacebookActivity
import com.facebook.appevents.cloudbridge.d
import com.facebook.c0
import com.facebook.i
import com.facebook.internal.k
import com.facebook.internal.l
import com.facebook.login.b0
import com.facebook.login.d0
import com.facebook.login.e0
import com.facebook.login.f0
import com.facebook.login.h0
import com.facebook.login.s
import com.facebook.login.t
import com.facebook.login.w
import com.facebook.p
import com.facebook.u0
import com.facebook.v

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared as one process-wide object through instance or getInstance(), so callbackManager set by
 * one showLogin call is what later onActivityResult calls read.
 */
class FacebookLogin {
    companion object {
        val instance: FacebookLogin get() = Holder.instance
        /**
         * The instance property already compiles to a JVM getInstance() getter, so this function
         * needs a different JVM name to avoid a signature clash; Java callers see it as
         * instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = Holder.instance
        /**
         * These are the app's own codes, used only to pick the path in login(); the code given to
         * startActivityForResult comes from k.Login.a() instead.
         */
        const val FACEBOOK_BIND = 2103
        const val FACEBOOK_SWITCH = 2104
    }

    /**
     * The nested object is initialised on first access, so the single FacebookLogin is created the
     * first time instance is read.
     */
    object Holder {
        val instance = FacebookLogin()
    }

    /**
     * Assigned only in showLogin. Results that arrive before any showLogin call are dropped by the
     * isInitialized check in onActivityResult.
     */
    private lateinit var callbackManager: p

    /**
     * FACEBOOK_BIND hands the callback on to bindToServer, while FACEBOOK_SWITCH calls
     * loginToServer without it. Any other code does nothing, and the callback is never invoked.
     */
    internal fun login(accessToken: String, activity: Activity, requestCode: Int, callback: ((code: Int, msg: String) -> Unit)?) {
        when (requestCode) {
            FACEBOOK_BIND -> {
                Login.getInstance().bindToServer("facebook", accessToken, callback)
            }
            FACEBOOK_SWITCH -> {
                Login.getInstance().loginToServer("facebook", accessToken)
            }
        }
    }

    /**
     * Passes null to three SDK setters, then stores express_login_allowed = false in the
     * preferences held by loginManager.a. apply() writes those preferences asynchronously.
     */
    fun logout() {
        val loginManager = f0.b_3.a()
        i.f.l().c(null, true)
        _COROUTINE.b.y(null)
        u0.d.m().a(null, true)
        val editor = loginManager.a.edit()
        editor.putBoolean("express_login_allowed", false)
        editor.apply()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (::callbackManager.isInitialized) {
            // The per-instance map registered in showLogin is tried first. Because showLogin puts
            // the callback under k.Login.a(), a result with that same code lands here.
            val registeredCallback = (callbackManager as l).a.get(requestCode) as com.facebook.internal.i?
            if (registeredCallback == null) {
                // Fall back to the callbacks registered statically for this request code
                val staticCallback = synchronized(l.b) {
                    l.c.get(requestCode) as com.facebook.internal.i?
                }
                staticCallback?.a(resultCode, data)
            } else {
                registeredCallback.a(resultCode, data)
            }
        }
    }

    fun init() {

    }

    fun showLogin(activity: Activity, requestCode: Int, callback: ((code: Int, msg: String) -> Unit)?) {
        // Each call creates a new manager and replaces the old one, so callbacks put into an
        // earlier manager can no longer be reached from onActivityResult.
        callbackManager = l()
        val token = _COROUTINE.b.j()
        // The full sign-in flow runs when there is no stored token or when its a() check returns
        // true. Otherwise the else branch at the end reuses the token.
        if (token == null || token.a()) {
            val loginManager = f0.b_3.a()
            val finalCallbackManager = callbackManager
            val loginCallback = object : com.facebook.t<h0> {
                override fun onSuccess(loginResult: h0) {
                    // The token string e is forwarded only when a() on the result's token is
                    // false; in the other case neither callback nor login() runs.
                    if (!loginResult.a.a()) {
                        this@FacebookLogin.login(loginResult.a.e, activity, requestCode, callback)
                    }
                }

                override fun onCancel() {
                    Logger.i("用户取消facebook登录")
                    if (callback != null) {
                        // LOGIN_CANCEL means the user cancelled. LOGIN_FAIL is a failure, and the SDK
                        // message is appended to the text.
                        callback(Login.LOGIN_CANCEL, activity.getString(R.string.ark_user_cancel_login))
                    }
                }

                override fun onError(error: v) {
                    Logger.i("facebook登录失败：" + error.message)
                    if (callback != null) {
                        // Kotlin string concatenation turns a null error.message into the text
                        // "null" at the end of the message.
                        callback(Login.LOGIN_FAIL, activity.getString(R.string.ark_login_fail) + error.message)
                    }
                }
            }
            loginManager.apply {
                val message: String?
                if (finalCallbackManager !is l) {
                    message = "Unexpected CallbackManager, " + "please use the provided Factory."
                    throw v(message)
                } else {
                    val callbackManager = finalCallbackManager
                    // Wraps loginCallback in b0 and stores it under the same request code that
                    // startActivityForResult uses below, so the result finds this wrapper.
                    val requestCode = k.Login.a()
                    val b0Callback = b0(loginManager, loginCallback)
                    callbackManager.a.put(requestCode, b0Callback)
                }
            }
            //开始登录
            f0.b_3.a().apply {
                val permissions = listOf<String>("public_profile")
                permissions.forEach permission@{
                    // The only permission here is public_profile, and any permission for which
                    // d0.b returns true aborts the call with an exception before anything is
                    // launched.
                    if (d0.b(it)) {
                        throw v("Cannot pass a publish or manage permission ($it) to a request for read authorization")
                    }
                }
                var codeVerifier: String?
                var challengeMethod: com.facebook.login.a_2?
                val request = w(permissions)
                if (activity is ActivityResultRegistryOwner) {
                    Log.w(
                        f0.d,
                        "You're calling logging in Facebook with an activity supports androidx activity result APIs. " +
                                "Please follow our document to upgrade to new APIs to avoid overriding onActivityResult()."
                    )
                }

                // If d.a throws v, the raw request.c is used as the verifier and the challenge
                // method drops from S256 to PLAIN.
                try {
                    codeVerifier = d.a(request.c)
                    challengeMethod = com.facebook.login.a_2.S256
                } catch (ex: v) {
                    codeVerifier = request.c
                    challengeMethod = com.facebook.login.a_2.PLAIN
                }
                val pendingRequest = s(
                    request.a.toSet(),
                    c0.b(),
                    UUID.randomUUID().toString(),
                    request.b,
                    request.c,
                    codeVerifier,
                    challengeMethod
                )
                pendingRequest.f = _COROUTINE.b.o()
                pendingRequest.j = null
                pendingRequest.k = false
                pendingRequest.m = false
                pendingRequest.n = false
                //登录信息提交内容
                val loginClient = e0.a.p(activity)
                if (loginClient != null) {
                    // pendingRequest.m was set to false just above, so this always picks
                    // "fb_mobile_login_start".
                    val eventName = if (pendingRequest.m) "foa_mobile_login_start" else "fb_mobile_login_start"
                    // Logging is skipped entirely when crashshield b() returns true, and any
                    // throwable raised while logging is passed to its a() rather than escaping
                    // showLogin.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(loginClient)) {
                        try {
                            val parameters = e0.b(pendingRequest.e)
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("login_behavior", "NATIVE_WITH_FALLBACK")

                                // A JSONException is caught below. In that case the "6_extras"
                                // entry is left out of parameters, but the event is still logged.
                                jsonObject.put("request_code", k.Login.a())
                                jsonObject.put("permissions", TextUtils.join(",", pendingRequest.b))
                                jsonObject.put("default_audience", pendingRequest.c.toString())
                                jsonObject.put("isReauthorize", pendingRequest.f)
                                val sso = loginClient.c
                                // facebookVersion is added only when loginClient.c is non-null.
                                sso?.apply { jsonObject.put("facebookVersion", sso) }
                                val targetApp = pendingRequest.l
                                if (targetApp != null) {
                                    jsonObject.put("target_app", targetApp.a)
                                }

                                parameters.putString("6_extras", jsonObject.toString())
                            } catch (e: JSONException) {
                            }
                            loginClient.b.a(parameters, eventName)
                        } catch (th: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(
                                loginClient,
                                th
                            )
                        }
                    }
                }
                val requestCodeLogin = k.Login.a()
                val loginActivityResultCallback = com.facebook.login.c0(this)
                // The static registration is guarded by l.b and only added when the code is
                // absent, so the first callback registered for this request code stays and later
                // calls do not replace it.
                synchronized(l.b) {
                    if (!l.c.containsKey(requestCodeLogin)) {
                        l.c.put(requestCodeLogin, loginActivityResultCallback)
                    }
                }
                // The explicit intent targets FacebookActivity and carries pendingRequest inside a
                // bundle under "com.facebook.LoginFragment:Request".
                val intent = Intent()
                intent.setClass(c0.a(), FacebookActivity::class.java)
                intent.action = pendingRequest.a.toString()
                val bundle = Bundle()
                bundle.putParcelable("request", pendingRequest)
                intent.putExtra("com.facebook.LoginFragment:Request", bundle)
                val package2 = c0.a().packageManager
                // A null result means no activity matches the intent. That case, like
                // ActivityNotFoundException, is reported through f0.a with t.ERROR and then thrown
                // to the caller.
                val resolveActivity = package2.resolveActivity(intent, 0)
                if (resolveActivity != null) {
                    try {
                        // The return leaves showLogin itself, because apply is inline, so the
                        // failure code below runs only when the launch fails.
                        activity.startActivityForResult(intent, k.Login.a())
                        return
                    } catch (e: ActivityNotFoundException) {
                        val message =
                            "Log in attempt failed: FacebookActivity could not be started."
                                .plus(
                                    " Please make sure you added FacebookActivity to the AndroidManifest."
                                )
                        val error = v(message)
                        f0.a(
                            activity,
                            t.ERROR,
                            null,
                            error,
                            false,
                            pendingRequest
                        )
                        throw error

                    }
                } else {
                    val error =
                        v("Log in attempt failed: FacebookActivity could not be started. "
                                + "Please make sure you added FacebookActivity to the AndroidManifest.")
                    f0.a(
                        activity,
                        t.ERROR,
                        null,
                        error,
                        false,
                        pendingRequest
                    )
                    throw error
                }
            }
        } else {
            // The stored token is still usable, so its e value is passed straight to login()
            // without showing any UI.
            login(token.e, activity, requestCode, callback)
        }
    }

}
