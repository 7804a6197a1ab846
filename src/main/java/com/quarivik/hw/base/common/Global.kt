/*
 * Process-wide state for the SDK, kept in one singleton. init(Application) must run first, because
 * the lateinit app reference is read by isTest, gamePackageId and getString. It wires up the
 * helper utilities, requests the protocol links and restores any saved user. onCreateInit runs
 * after the game activity exists and requests the service and share data. Server callbacks fill
 * the nullable fields later, so readers can see null or empty values until the responses arrive.
 */
package com.quarivik.hw.base.common

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import com.quarivik.hw.base.bean.User
import com.quarivik.hw.base.http.BaseRequest
import com.quarivik.hw.base.http.HttpClient
import com.quarivik.hw.base.http.Params
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.LifeCycleUtil
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.utils.SDKTools
import com.quarivik.hw.base.utils.SPUtil
import com.quarivik.hw.base.utils.ToastUtil
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object Global {

    const val FIELD_USER = "user"
    const val FIELD_SHARE_IMAGE_URL = "share_image_url"

    lateinit var app:WeakReference<Context>
    /**
     * Holds null at first, so getString falls back to app until onCreateInit stores the activity.
     */
    private var gameActivity:WeakReference<Context> = WeakReference(null)

    var user:User? = null

    var openId:String? = null

    var isTest: Boolean? = null
        get() {
            // Manifest metadata is read lazily. Text other than exactly "true" or "false" becomes
            // false. If the context has been collected, the field stays null and is retried on the
            // next read.
            if (field == null) {
                app.get()?.let {
                    field = SDKTools.getMetaData(it,"ARK_TEST")?.toBooleanStrictOrNull() ?: false
                }
            }
            return field
        }

    var gamePackageId:Int = -1
        get() {
            // -1 means not loaded. Missing metadata keeps -1 and is re-read on every access.
            // Non-numeric text makes toInt throw.
            if (field == -1) {
                app.get()?.let {
                    field = SDKTools.getMetaData(it, "GAME_PACKAGE_ID")?.toInt() ?: -1
                }
            }
            return field
        }

    var serviceUrl:String? = null
    private fun initServiceUrl() {
        BaseRequest.getServiceUrl(object : ResultCallBack() {
            override fun onData(result: JSONObject) {
                // optString yields "" when the key is absent, so a success without the key still
                // replaces null.
                serviceUrl = result.optString("webCustomer")
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.w("获取客服链接失败")
            }
        })
    }

    var privacyProtocolUrl:String? = null
    var userAgreementUrl:String? = null

    fun getString(@StringRes resId: Int): String {
        // Returns an empty string when both context references have been cleared.
        return if (gameActivity.get() != null) {
            gameActivity.get()!!.getString(resId)
        } else if (app.get() != null) {
            app.get()!!.getString(resId)
        } else {
            ""
        }
    }

    fun init(mApp: Application) {
        app = WeakReference(mApp)
        LifeCycleUtil.bindLifeCycleCallback(mApp)
        ToastUtil.init(mApp)
        // isTest is read only after app is assigned, because its getter needs the context.
        Logger.init(isTest ?: false)
        // The preferences must be initialised before the stored user is read below.
        SPUtil.init(mApp, "fzhwsdk")

        initProtocol()

        val userStr =  SPUtil.getString(FIELD_USER, "")
        // An empty string means no user was saved under FIELD_USER.
        if (userStr.isNotEmpty()) {
            user = User.fromJson(userStr)
        }
    }


    var shareContent:String = ""

    var shareImage: File? = null

    fun initProtocol() {
        BaseRequest.getProtocol(object : ResultCallBack() {
            override fun onData(result: JSONObject) {
                privacyProtocolUrl = result.optString("privacyProtocol")
                userAgreementUrl = result.optString("userProtocol")
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.w("获取隐私协议和用户协议链接失败")
            }
        })
    }


    fun initShareContent(activity: Activity) {
        BaseRequest.getShareContent(object : ResultCallBack() {
            override fun onData(result: JSONObject) {
                shareContent = result.optString("title")
                result.optString("imageUrl").run {
                    if (this.isNotEmpty()) {
                        // The cached URL defaults to "default", so the first valid URL always
                        // triggers a download.
                        if (this != SPUtil.getString(FIELD_SHARE_IMAGE_URL, "default")) {
                            // The download runs on the IO dispatcher, so shareImage is assigned
                            // off the main thread, possibly after onData returns.
                            CoroutineScope(Dispatchers.IO).launch {
                                shareImage = HttpClient.loadShareImageToFile(this@run, activity)
                                // The URL is saved only when the download produced a file, so a
                                // failed download is retried next time.
                                if (shareImage != null) {
                                    SPUtil.putString(FIELD_SHARE_IMAGE_URL, this@run)
                                }
                            }
                        } else {
                            // The extension comes from the URL's last '.', for example "pic.jpg"
                            // gives shareImage.jpg under filesDir/ShareImages. The file's
                            // existence is not checked.
                            val path = activity.filesDir.absolutePath + File.separator + "ShareImages" + File.separator + "shareImage" + substring(lastIndexOf('.'))
                            shareImage = File(path)
                        }
                    }
                }
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.w("获取分享内容失败。")
            }
        })
    }

    /**
     * 游戏 Activity onCreate 后调用此方法
     */
    fun onCreateInit(activity: Activity) {
        // The activity is stored before the requests, so getString can already prefer it.
        gameActivity = WeakReference(activity)
        Params.getGAID(activity)
        initServiceUrl()
        initShareContent(activity)
    }

}
