/*
 * Starts a Google or Facebook sign-in in bind mode and turns its result code into a log line and a
 * toast. Both bind methods share one callback. On success it runs refreshView, so
 * setRefreshDataCallback must be called before any bind completes, or the lateinit read throws.
 */
package com.quarivik.hw.core.ui.bind

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.utils.ToastUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.login.FacebookLogin
import com.quarivik.hw.core.login.GoogleLogin
import com.quarivik.hw.core.login.Login

/**
 * [ 功能描述 ]：账号绑定 界面 ViewModel
 *
 */
class BindViewModel : ViewModel() {
  /**
   * LOGIN_FAIL and any unknown code are handled the same way. The message is formatted into the
   * reason text, with the plain failure text as the fallback.
   */
  private val callback = { code: Int, message: String ->
    when (code) {
      Login.LOGIN_SUCCESS -> {
        Logger.i("绑定账号成功")
        ToastUtil.showShort(R.string.ark_bind_account_success)
        refreshView.let { it() }
      }
      Login.LOGIN_FAIL -> {
        Logger.i("绑定账号失败：${message}")
        // When Global.app.get() returns null, the ?: branch shows the failure toast without the
        // reason.
        Global.app.get()?.run {
          ToastUtil.showShort(String.format(Global.getString(R.string.ark_bind_account_fail_with_reason), message))
        } ?: ToastUtil.showShort(R.string.ark_bind_account_fail)
      }
      Login.LOGIN_CANCEL -> {
        Logger.i("取消绑定账号：${message}")
        ToastUtil.showShort(R.string.ark_cancel_binding)
      }
      else -> {
        Logger.i("绑定账号失败，未知错误：${message}")
        Global.app.get()?.run {
          ToastUtil.showShort(String.format(Global.getString(R.string.ark_bind_account_fail_with_reason), message))
        } ?: ToastUtil.showShort(R.string.ark_bind_account_fail)
      }
    }
  }
  private lateinit var refreshView: () -> Unit

  fun bindGoogle(activity: Activity) {
    ToastUtil.showShort(R.string.ark_pulling_google_login)
    // Passing the shared callback sends this result through the code mapping above.
    GoogleLogin.getInstance().showLogin(
      activity, GoogleLogin.REQ_ONE_TAP_BIND, callback
    )
  }

  fun bindFacebook(activity: Activity) {
    ToastUtil.showShort(R.string.ark_pulling_facebook_login)
    FacebookLogin.getInstance().showLogin(
      activity, FacebookLogin.FACEBOOK_BIND, callback
    )
  }

  /**
   * Calling this again replaces the earlier callback, since only one is kept.
   */
  fun setRefreshDataCallback(callback: () -> Unit) {
    this.refreshView = callback
  }
}
