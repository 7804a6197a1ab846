/*
 * Runs Google sign-in for two purposes, binding an account (the BIND codes) and logging in or
 * switching (the SWITCH codes). It first tries a one-tap sheet limited to accounts that already
 * authorized the app, then a one-tap sheet offering any account, then the standard Google sign-in
 * screen. init must run first, because it creates the clients that every other method uses.
 * showLogin stores the callback and the activity, and the later asynchronous steps read both. The
 * host activity must forward its onActivityResult calls to this singleton, which sends the ID
 * token to Login.instance.bindToServer or loginToServer, or maps the failure to a callback code.
 */
package com.quarivik.hw.core.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.core.app.ActivityCompat
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.core.R
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.lang.ref.WeakReference

class GoogleLogin private constructor() {

    companion object {
        val instance: GoogleLogin
            get() = Holder.instance
        /**
         * The instance property already compiles to a getInstance() method on the JVM, so this
         * function is renamed to instanceOf so the two signatures do not clash; both return the
         * same Holder object.
         */
        @JvmName("instanceOf") fun getInstance() = Holder.instance
        /**
         * The REQ_ONE_TAP_* codes tag one-tap results and the RC_* codes tag standard-screen
         * results. onActivityResult dispatches on them, and BIND versus SWITCH decides whether the
         * token is bound or used to log in.
         */
        const val REQ_ONE_TAP_BIND = 2101
        const val REQ_ONE_TAP_SWITCH = 2102
        const val RC_BIND_SIGN_IN = 2103
        const val RC_SWITCH_SIGN_IN = 2104
    }

    object Holder {
        val instance = GoogleLogin()
    }

    /**
     * Set by showLogin. It receives a Login status code and a message; while it is null, results
     * are dropped without notice. The loginToServer calls do not receive it.
     */
    internal var callback: ((Int, String) -> Unit)? = null

    /**
     * These are lateinit, so calling showLogin, logout or onActivityResult before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var signInRequest: BeginSignInRequest
    private lateinit var signUpRequest: BeginSignInRequest

    /**
     * Held weakly so a finished activity can be garbage collected. showNormalSignIn reads it
     * later, after the asynchronous one-tap steps have run.
     */
    private var mContext: WeakReference<Activity> = WeakReference(null)

    /**
     * Network errors become LOGIN_FAIL. A cancel goes to the standard-screen fallback or to
     * LOGIN_CANCEL. Any other status becomes LOGIN_FAIL with a credential message.
     */
    private fun handlerErrorCode(e: ApiException, requestCode:Int) {
        when (e.statusCode) {
            CommonStatusCodes.NETWORK_ERROR -> {
                Logger.d("One-tap encountered a network error.")
                callback?.invoke(Login.LOGIN_FAIL, Global.getString(R.string.ark_network_error))
            }
            CommonStatusCodes.CANCELED, GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                Logger.d("One-tap dialog was closed.")

                // A cancelled one-tap sheet falls back to the standard sign-in screen under the
                // matching code, e.g. REQ_ONE_TAP_BIND (2101) becomes RC_BIND_SIGN_IN (2103). A
                // cancel on the standard screen (SIGN_IN_CANCELLED) arrives with an RC_* code and
                // reports 1002, so the fallback happens only once.
                val authenticationWay = when (requestCode) {
                    REQ_ONE_TAP_BIND -> {
                        RC_BIND_SIGN_IN
                    }
                    REQ_ONE_TAP_SWITCH -> {
                        RC_SWITCH_SIGN_IN
                    }
                    else -> {
                        callback?.invoke(Login.LOGIN_CANCEL, Global.getString(R.string.ark_user_cancel_login))
                        return
                    }
                }
                showNormalSignIn(authenticationWay)
            }
            else -> {
                Logger.d("Couldn't get credential from result." + " (${e.localizedMessage})")
                callback?.invoke(Login.LOGIN_FAIL, Global.getString(R.string.ark_can_not_get_user_credential))
            }
        }
    }

    /**
     * A cached account with an unexpired ID token is used straight away, with no UI. Otherwise the
     * standard sign-in screen starts with signInWay as its request code, so its result lands in
     * the RC_* branch of onActivityResult.
     */
    private fun showNormalSignIn(signInWay: Int) {
        // 查找上次登录的账户，如果没有（或其 ID token 已过期）再走 GoogleSignIn 流程
        if (null != mContext.get()) {
            val context = mContext.get()!!
            val account = GoogleSignIn.getLastSignedInAccount(context)
            if (null != account && null != account.idToken && !account.isExpired) {
                if (signInWay == RC_BIND_SIGN_IN) {
                    Login.instance.bindToServer("google", account.idToken!!, callback)
                } else {
                    Login.instance.loginToServer("google", account.idToken!!)
                }
            } else {
                val signInIntent = mGoogleSignInClient.signInIntent
                mContext.get()?.startActivityForResult(signInIntent, signInWay)
            }
        } else {
            // When the activity has been collected, this step only logs a warning and does not
            // invoke the callback.
            Logger.w("Context is null, can not pull up google sign in")
        }
    }

    /**
     * This is the second attempt. signUpRequest does not filter by authorized accounts, so
     * accounts that never used the app are offered too.
     */
    private fun showRegister(activity: Activity, requestCode: Int) {
        oneTapClient.beginSignIn(signUpRequest)
            .addOnSuccessListener(activity, OnSuccessListener { result ->
                try {
                    // The sheet's result returns to the activity's onActivityResult under
                    // requestCode, which must be passed to onActivityResult here.
                    ActivityCompat.startIntentSenderForResult(
                        activity, result.pendingIntent.intentSender, requestCode,
                        null, 0, 0, 0, null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Logger.e("Couldn't start One Tap UI: " + e.localizedMessage)
                    callback?.invoke(Login.LOGIN_FAIL, activity.getString(R.string.ark_can_not_open_login_dialog))
                }
            })
            .addOnFailureListener(activity) { e ->
                Logger.d(e.localizedMessage ?: "")
                // Any code other than REQ_ONE_TAP_SWITCH is treated as bind. For example, 2102
                // becomes 2104, while 2101 or any other code becomes 2103.
                val signInWay = if (requestCode == REQ_ONE_TAP_SWITCH) RC_SWITCH_SIGN_IN else RC_BIND_SIGN_IN
                showNormalSignIn(signInWay)
            }
    }

    /**
     * All three configurations use the same server_client_id, so the ID tokens they return are
     * issued for the same backend.
     */
    fun init(context: Context) {
        oneTapClient = Identity.getSignInClient(context)
        // This request accepts saved passwords as well as ID tokens, and only from authorized
        // accounts. Auto-select lets a single matching account through without a tap.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(context.getString(R.string.server_client_id))
                    .setFilterByAuthorizedAccounts(true)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()

        // This request accepts ID tokens only, from any account on the device.
        signUpRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(context.getString(R.string.server_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()

        // The standard screen also requests an ID token for the server client ID, plus the email
        // address; only the ID token is forwarded.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.server_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    fun logout() {
        oneTapClient.signOut()
        // Also forgets the standard sign-in's last account, so a later fallback asks again.
        mGoogleSignInClient.signOut()
    }

    /**
     * Request codes other than the four defined here are ignored, so the host can forward every
     * result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQ_ONE_TAP_BIND, REQ_ONE_TAP_SWITCH -> {
                try {
                    // This throws ApiException when the sheet was cancelled or failed. The one-tap
                    // code is passed to handlerErrorCode so that a cancel can fall back to the
                    // standard screen.
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken
                    when {
                        idToken != null -> {
                            Logger.d("Got ID token.")
                            if (requestCode == REQ_ONE_TAP_SWITCH) {
                                Login.instance.loginToServer("google", idToken)
                            } else {
                                Login.instance.bindToServer("google", idToken, callback)
                            }
                        }
                        else -> {
                            // signInRequest supports passwords, so a credential can come back with
                            // a password and no ID token; that case ends here as LOGIN_FAIL.
                            Logger.d("No ID token or password!")
                            callback?.invoke(Login.LOGIN_FAIL, Global.getString(R.string.ark_can_not_get_user_token))
                        }
                    }
                } catch (e: ApiException) {
                    handlerErrorCode(e, requestCode)
                }
            }
            RC_BIND_SIGN_IN, RC_SWITCH_SIGN_IN -> {
                // The task holds either the account or an ApiException, which getResult rethrows.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    // When the account has no ID token, nothing is sent and the callback is not
                    // invoked.
                    account.idToken?.let {
                        if (requestCode == RC_SWITCH_SIGN_IN) {
                            Login.instance.loginToServer("google", it)
                        } else {
                            Login.instance.bindToServer("google", it, callback)
                        }
                    }
                } catch (e: ApiException) {
                    handlerErrorCode(e, requestCode)
                }
            }
        }
    }

    /**
     * This is the entry point. The callback and the activity are stored before beginSignIn because
     * the failure and fallback steps read them. Listeners registered with the activity are dropped
     * when the activity stops.
     */
    fun showLogin(activity: Activity, requestCode: Int, callback: ((Int, String) -> Unit)?) {
        this.callback = callback
        mContext = WeakReference(activity)
        oneTapClient.beginSignIn(signInRequest)
            .addOnSuccessListener(activity, OnSuccessListener { result ->
                try {
                    ActivityCompat.startIntentSenderForResult(
                        activity, result.pendingIntent.intentSender, requestCode,
                        null, 0, 0, 0, null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Logger.e("Couldn't start One Tap UI: " + e.localizedMessage)
                    callback?.invoke(Login.LOGIN_FAIL, activity.getString(R.string.ark_can_not_open_login_dialog))
                }
            })
            .addOnFailureListener(activity, OnFailureListener {
                Logger.d(it.localizedMessage ?: "")
                showRegister(activity, requestCode)
            })
    }
}
