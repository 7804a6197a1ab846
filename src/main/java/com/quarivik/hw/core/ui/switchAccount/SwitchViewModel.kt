/*
 * Starts an account switch through the Login singleton. For Google and Facebook, the given
 * activity is finished, then a callback is registered that shows a short toast and opens that
 * provider's login with a switch-specific request code, and only then is switchAccount called. The
 * Apple path calls switchAccount alone.
 */
package com.quarivik.hw.core.ui.switchAccount

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.quarivik.hw.base.utils.ToastUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.login.FacebookLogin
import com.quarivik.hw.core.login.GoogleLogin
import com.quarivik.hw.core.login.Login

class SwitchViewModel : ViewModel() {
    fun switchGoogle(activity: Activity) {
        activity.finish()
        // mActivity and callback are supplied by Login when it runs this callback, not taken from
        // the activity finished above.
        Login.getInstance().setSwitchAccountCallBack { mActivity, callback ->
            ToastUtil.showShort(R.string.ark_pulling_google_login)
            GoogleLogin.getInstance().showLogin(mActivity, GoogleLogin.REQ_ONE_TAP_SWITCH, callback)
        }
        Login.getInstance().switchAccount()
    }

    fun switchFacebook(activity: Activity) {
        activity.finish()
        Login.getInstance().setSwitchAccountCallBack { mActivity, callback ->
            ToastUtil.showShort(R.string.ark_pulling_facebook_login)
            FacebookLogin.getInstance().showLogin(mActivity, FacebookLogin.FACEBOOK_SWITCH, callback)
        }
        Login.getInstance().switchAccount()
    }

    fun switchApple(activity: Activity) {

        Login.getInstance().switchAccount()
    }

}
