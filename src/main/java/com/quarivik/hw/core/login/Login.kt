/*
 * Runs the account login flow and reports every outcome through one stored (code, message)
 * callback. login stores that callback and starts either a quick tourist registration, when the
 * global user has no token, or a token login. Each successful server reply goes through
 * loginSuccess, which replaces Global.user, saves it as JSON through SPUtil, reports analytics and
 * hands the caller a JSON summary. Binding, third-party login, logout and account switching report
 * through the same callback using the companion's status codes, so login must run first or their
 * results are dropped.
 */
package com.quarivik.hw.core.login

import android.app.Activity
import android.content.Intent

import com.quarivik.hw.base.bean.User
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.utils.SPUtil
import com.quarivik.hw.core.analytics.AnalyticsTool
import com.quarivik.hw.core.analytics.TotalLoginDaysUtil
import com.quarivik.hw.core.http.Request
import com.quarivik.hw.core.ui.HomeRouterActivity
import com.google.gson.Gson

import org.json.JSONObject

class Login {
    /**
     * Shared by every flow in this class; null until login runs, so earlier results reach no one.
     */
    internal var callback: ((Int, String) -> Unit)? = null
    /**
     * A one-shot switch handler: callSwitchAccountCallBack clears it after one use.
     */
    private var switchAccountCallBack: ((activity: Activity, callback: ((Int, String) -> Unit)?) -> Unit)? = null

    /**
     * Holds the one eagerly built Login; both companion accessors return this same object.
     */
    object Holder {
        private val instance = Login()
        fun getInstance() = instance
    }

    companion object {
        const val LOGIN_SUCCESS = 1000
        const val LOGIN_FAIL = 1001
        const val LOGIN_CANCEL = 1002
        const val LOGIN_LOGOUT = 1003
        const val LOGIN_SWITCH = 1004
        const val LOGIN_BIND_SUCCESS = 1005

        fun getInstance() = Holder.getInstance()
        /**
         * The rename stops this getter from compiling to a second getInstance() on the JVM, which
         * would clash with the function above.
         */
        val instance: Login @JvmName("instanceOf") get() = Holder.getInstance()
    }

    private fun quickRegister() {
        Request.quickRegister(object : ResultCallBack() {
            override fun onData(resultJson: String) {
                // "tourist" becomes the registerType reported when the server marks the user as
                // new.
                loginSuccess(resultJson, "tourist")
            }

            override fun onError(message: String, code: Int, errorCode: Int) {
                super.onError(message, code, errorCode)
                Logger.e("快速注册账号失败：$message")
                AnalyticsTool.getInstance().report("quick_register_failed")
                callback?.invoke(LOGIN_FAIL, message)
            }
        })
    }

    private fun tokenLogin() {
        Request.tokenLogin(object : ResultCallBack() {
            override fun onData(resultJson: String) {
                loginSuccess(resultJson, "")
            }

            override fun onError(message: String, code: Int, errorCode: Int) {
                super.onError(message, code, errorCode)
                Logger.e("自动登录账号失败：$message")
                // REASON_TOKEN_ERROR falls back to a fresh tourist registration, whose success
                // replaces Global.user. Every other error ends the attempt with LOGIN_FAIL.
                if (code == ResultCallBack.REASON_TOKEN_ERROR) {
                    quickRegister()
                } else {
                    callback?.invoke(LOGIN_FAIL, message)
                }
            }
        })
    }

    /**
     * Errors reach only bindCallback. Success reaches bindCallback and also the main callback, as
     * LOGIN_BIND_SUCCESS with the type as its message.
     */
    fun bindToServer(type: String, token: String, bindCallback: ((Int, String)-> Unit)?) {
        Request.bindAccount(type, token, object : ResultCallBack() {
            override fun onError(message: String, code: Int, errorCode: Int) {
                super.onError(message, code, errorCode)
                Logger.e("$type 账号绑定失败：$message")
                bindCallback?.invoke(LOGIN_FAIL, message)
            }

            override fun onSuccess() {
                // Storing "1" makes the isNullOrEmpty checks in loginSuccess count that account as
                // bound. Any other type leaves the user unchanged.
                when(type) {
                    "google" -> Global.user?.googleOpenId = "1"
                    "facebook" -> Global.user?.fbOpenId = "1"
                }
                bindCallback?.invoke(LOGIN_SUCCESS, "success")
                this@Login.callback?.invoke(LOGIN_BIND_SUCCESS, type)
            }
        })
    }

    fun callBindAccount(activity: Activity) {
        val intent = Intent(activity, HomeRouterActivity::class.java)
        intent.putExtra("target", "bindAccount")
        activity.startActivity(intent)
    }

    /**
     * With no handler registered, this opens HomeRouterActivity with target "changeAccount".
     * Otherwise it passes the handler the current callback, then clears the handler, so the next
     * call falls back to the router.
     */
    fun callSwitchAccountCallBack(activity: Activity) {
        if (switchAccountCallBack == null) {
            val intent = Intent(activity, HomeRouterActivity::class.java)
            intent.putExtra("target", "changeAccount")
            activity.startActivity(intent)
        } else {
            switchAccountCallBack?.invoke(activity, callback)
            switchAccountCallBack = null
        }
    }

    fun login(callback: (Int, String) -> Unit) {
        this.callback = callback
        if (Global.user?.token.isNullOrEmpty()) {
            quickRegister()
        } else {
            tokenLogin()
        }
    }

    /**
     * For example, an empty reply reports LOGIN_FAIL "Empty message" and leaves Global.user and
     * the saved copy untouched.
     */
    fun loginSuccess(result: String, type: String) {
        if (result.isEmpty()) {
            Logger.e("登录获取的信息为空")
            callback?.invoke(LOGIN_FAIL, "Empty message")
            return
        }
        Global.user = User.fromJson(result)
        Global.openId = Global.user?.openId
        SPUtil.putString(Global.FIELD_USER, Gson().toJson(Global.user))
        // The register event fires only for new users, while the login event fires on every
        // success.
        if (Global.user?.newUser == true) {
            AnalyticsTool.getInstance()
                .report(AnalyticsTool.REPORT_REGISTER, mapOf("registerType" to type))
        }
        AnalyticsTool.getInstance().report(AnalyticsTool.REPORT_LOGIN)
        // 计算累计登录天数
        TotalLoginDaysUtil.loginSuccess(Global.user?.registerTime ?: 0)
        // Any exception while building the summary, including a null Global.user reaching !!, is
        // turned into LOGIN_FAIL "Return message error". By then the user has already been stored.
        try {
            val info = JSONObject()
            info.put("openId", Global.user!!.openId)
            info.put("gamePackageId", Global.gamePackageId)
            info.put("timestamp", Global.user!!.timestamp)
            info.put("isFacebookBound", !Global.user!!.fbOpenId.isNullOrEmpty())
            info.put("isGoogleBound", !Global.user!!.googleOpenId.isNullOrEmpty())
            info.put("sign", Global.user!!.sign)
            // gameUrl is added only when it is non-empty, so callers must allow for the key being
            // absent.
            if (!Global.user!!.gameUrl.isNullOrEmpty()) {
                info.put("gameUrl", Global.user!!.gameUrl)
            }
            callback?.invoke(LOGIN_SUCCESS, info.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.invoke(LOGIN_FAIL, "Return message error")
        }
    }

    /**
     * The third-party type is also passed on as the analytics registerType.
     */
    fun loginToServer(type: String, token: String) {
        Request.thirdLogin(type, token, object : ResultCallBack() {
            override fun onData(resultJson: String) {
                loginSuccess(resultJson, type)
            }

            override fun onError(message: String, code: Int, errorCode: Int) {
                super.onError(message, code, errorCode)
                Logger.e("$type 账号登录失败：$message")
                AnalyticsTool.getInstance().report("login_failed")
                callback?.invoke(LOGIN_FAIL, message)
            }
        })
    }

    /**
     * Clears both the in-memory user and its saved copy, so the next login sees no token and
     * registers a new tourist.
     */
    fun logout() {
        Global.user = null
        SPUtil.putString(Global.FIELD_USER, "")
        callback?.invoke(LOGIN_LOGOUT, "User logout")
    }

    /**
     * Only notifies the caller; the current user and its saved copy stay as they are.
     */
    fun switchAccount() {
        callback?.invoke(LOGIN_SWITCH, "User switch account")
    }

    fun setSwitchAccountCallBack(callback: (activity: Activity, callback: ((Int, String) -> Unit)?) -> Unit) {
        this.switchAccountCallBack = callback
    }
}
