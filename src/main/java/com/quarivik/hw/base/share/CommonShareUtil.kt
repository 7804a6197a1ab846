/*
 * Sends Global's share text, plus Global's share image when one is set, to another app via
 * ACTION_SEND, and opens a profile page keyed by Global.serviceUrl. The one shared instance stores
 * share's callback so that onActivityResult, which the host Activity must forward here, or a
 * failed launch can report the outcome.
 */
package com.quarivik.hw.base.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.quarivik.hw.base.R
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.utils.ToastUtil

class CommonShareUtil {

    companion object {
        private const val SHARE_REQUEST_CODE = 10023

        val instance: CommonShareUtil
            get() = Holder.instance
        /**
         * JvmName keeps this Java-facing accessor from clashing with the getter generated for the
         * instance property.
         */
        @JvmName("instanceOf") fun getInstance() = Holder.instance
    }

    object Holder {
        val instance = CommonShareUtil()
    }

    /**
     * Overwritten by every share call, so only the latest caller is notified.
     */
    private var callback: ((Boolean, String) -> Unit)? = null

    fun share(activity: Activity, callback: ((Boolean, String) -> Unit)) {
        this.callback = callback
        // An image without text falls through to the failure branch.
        if (Global.shareImage != null && Global.shareContent.isNotEmpty()) {
            shareImageAndText(activity)
        } else if (Global.shareContent.isNotEmpty()) {
            shareText(activity)
        } else {
            callback.invoke(false, activity.getString(R.string.ark_no_share_content))
        }
    }

    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != SHARE_REQUEST_CODE) return
        // Any result carrying this request code counts as success; resultCode and data are not
        // read.
        callback?.invoke(true, activity?.getString(R.string.ark_share_success) ?: "")
    }

    fun openFacebookHome(activity: Activity){
        if(Global.serviceUrl == null){
            ToastUtil.showShort(R.string.ark_function_not_open)
        }else{
            try {
                // A null package manager yields 0; a missing package throws and lands in the
                // catch, which opens the web profile.
                val versionCode = activity.packageManager?.getPackageInfo("com.facebook.katana", 0)?.versionCode ?: 0
                if  (versionCode < 3002850 && versionCode > 0) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/${Global.serviceUrl}")))
                } else {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/profile.php?id=${Global.serviceUrl}")))
                }
            } catch (e: Exception) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=${Global.serviceUrl}")))
            }
        }
    }

    private fun shareImageAndText(activity: Activity) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, Global.shareContent)
        // The authority must match a FileProvider declared in the manifest; this call sits outside
        // the try, so its exceptions reach the caller.
        val shareFileUri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", Global.shareImage!!)
        intent.putExtra(Intent.EXTRA_STREAM, shareFileUri)
        intent.type = "image/*"
        try {
            activity.startActivityForResult(intent, SHARE_REQUEST_CODE)
        } catch (e: Exception) {
            Logger.w("没有可分享的应用")
            callback?.invoke(false, activity.getString(R.string.ark_no_share_application))
        }
    }

    private fun shareText(activity: Activity) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, Global.shareContent)
        intent.type = "text/plain"
        try {
            activity.startActivityForResult(intent, SHARE_REQUEST_CODE)
        } catch (e: Exception) {
            Logger.w("没有可分享的应用")
            callback?.invoke(false, activity.getString(R.string.ark_no_share_application))
        }
    }
}
