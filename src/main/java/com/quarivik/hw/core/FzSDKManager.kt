/*
 * Acts as the single entry point a host game calls into. Each public method checks its Activity,
 * and any required argument, for null; when one is missing it logs and returns without invoking
 * the callback, and otherwise it hands the work to a login, pay, analytics, share, ad or update
 * singleton. init wires up Global, analytics, both logins, billing and the update check in
 * sequence, and reports Code.SUCCESS once those calls return. Of the lifecycle hooks the host
 * forwards here, only onActivityResult and onResume do any work. switchLanguage changes the
 * process locale and both the Activity and application resources, then reloads the share text and
 * protocol.
 */
package com.quarivik.hw.core

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import com.quarivik.hw.base.common.Code
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.http.HttpClient
import com.quarivik.hw.base.share.CommonShareUtil
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.core.ad.AdTool
import com.quarivik.hw.core.analytics.AnalyticsTool
import com.quarivik.hw.core.common.InAppUpdate
import com.quarivik.hw.core.login.FacebookLogin
import com.quarivik.hw.core.login.GoogleLogin
import com.quarivik.hw.core.login.Login
import com.quarivik.hw.core.pay.Pay
import com.quarivik.hw.core.ui.HomeRouterActivity
import com.quarivik.hw.core.ui.exitDialog.ExitDialog
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.HashMap
import java.util.Locale

class FzSDKManager private constructor() {
    //初始化
    fun init(activity: Activity?, callback: (code: Int) -> Unit) {
        // With a null Activity, callback is never invoked, so a caller waiting on it gets no
        // result at all.
        if (activity == null) {
            Logger.d("初始化上传的Context为空")
        } else {
            //全局参数初始化
            Global.onCreateInit(activity)
            //打点初始化
            AnalyticsTool.instance.onCreateInit(activity)
            //登录初始化
            GoogleLogin.instance.init(activity)
            //支付初始化
            Pay.instance.payInit(activity)
            //Facebook登录初始化
            FacebookLogin.instance.init()
            //游戏内更新初始化
            InAppUpdate.instance.checkUpdate(activity)
            //初始化回调
            callback.invoke(Code.SUCCESS)
        }
    }

    //用户登录
    fun login(activity: Activity?, callback: (code: Int, message: String) -> Unit) {
        if (activity == null) {
            Logger.d("登录获取的Context为空")
        } else {
            // The activity is only null-checked here; Login.instance.login receives just the
            // callback.
            Login.instance.login(callback)
        }
    }

    //用户退出
    fun exit(activity: Activity?) {
        if (activity == null) {
            Logger.d("退出获取的Context为空")
        } else {
            //退出弹窗
            ExitDialog.showExitDialog(activity)
        }
    }

    /**
     * 回调事件监听
     */
    //回调返回
    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {//requestCode int:请求码 resultCode int:返回码 data Intent:Intent
        // The result is offered to all four handlers in turn, with no requestCode matching here,
        // so routing by request code is left to each of them; activity is passed through without a
        // null check.
        GoogleLogin.instance.onActivityResult(requestCode, resultCode, data)
        FacebookLogin.instance.onActivityResult(requestCode, resultCode, data)
        CommonShareUtil.instance.onActivityResult(activity, requestCode, resultCode, data)
        InAppUpdate.instance.onActivityResult(activity, requestCode, resultCode, data)
    }

    fun onConfigurationChanged(activity: Activity?, newConfig: Configuration) {}

    //界面呈现
    fun onCreate(activity: Activity?) {}
    fun onStart(activity: Activity?) {}
    fun onStop(activity: Activity?) {}
    fun onRestart(activity: Activity?) {}
    fun onNewIntent(activity: Activity?, newIntent: Intent?) {}
    fun onDestroy(activity: Activity?) {}

    //界面状态变化
    fun onWindowFocusChanged(activity: Activity?, hasFocus: Boolean) {}
    fun onPause(activity: Activity?) {}


    /**
     * InAppUpdate receives the Activity even when it is null; only the Pay call is guarded.
     */
    fun onResume(activity: Activity?) {
        InAppUpdate.instance.onResume(activity)
        if(activity!=null){
            Pay.instance.onResume(activity)
        }
        // Logged on every resume, so a locale set by switchLanguage shows up here, for example
        // "Language:zh-TW".
        Logger.i("Language:" + Locale.getDefault().language + "-" + Locale.getDefault().country)
    }

    fun onBackPressed(activity: Activity?) {}

    fun onRequestPermissionsResult(activity: Activity?,
                                   requestCode: Int,
                                   permissions: Array<String>?,
                                   grantResults: IntArray?) {
    }//requestCode int:请求码 permissions Array<String>:用户权限列表 grantResults IntArray:结果列表

    //调起应用内评分
    fun showInAppReview(activity: Activity?) {
        if (activity == null) {
            Logger.d("调起应用内评分的Context为空")
        } else {
            // A new ReviewManager is created on each call, and the request completes
            // asynchronously, so the listener runs after this method has returned.
            val reviewManager = ReviewManagerFactory.create(activity)
            //请求评分流程
            val request = reviewManager.requestReviewFlow()
            //回调实例
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {//是否支持应用内好评
                    // launchReviewFlow's own task is not listened to, so whether the review dialog
                    // actually appeared is never reported.
                    val reviewInfo = task.result
                    //打开在线好评窗口
                    reviewManager.launchReviewFlow(activity, reviewInfo)
                } else {
                    // The error code is read from the failed task's exception and only logged;
                    // nothing is returned to the caller in either branch.
                    val reviewErrorCode =
                        (task.exception as ReviewException).errorCode
                    Logger.e("调起应用内评分异常：${reviewErrorCode}")
                }
            }
        }
    }

    /*
    支付
     */
    fun getPrice(activity: Activity?, callback: (value: HashMap<String, String>) -> Unit) {
        if (activity == null) {
            Logger.d("获取价格的Context为空")
        } else {
            Pay.instance.getPrice(callback)
        }
    }

    //支付
    fun pay(
        activity: Activity?,
        payOrderParams: FzPayInfo?,
        callback:(code: Int, message: String) -> Unit
    ) {
        // Both the activity and the order are required. The pay event is reported before the
        // purchase starts, so it is counted on every attempt, whatever the outcome.
        if (activity == null || payOrderParams == null) {
            Logger.d("activity或payParams为空")
        } else {
            AnalyticsTool.instance.report(AnalyticsTool.REPORT_PAY)
            Pay.instance.pay(activity, payOrderParams, callback)
        }
    }

    //切换账号
    fun switchAccount(activity: Activity?) {
        if (activity == null) {
            Logger.d("切换账号获取的Context为空")
        } else {
            Login.instance.callSwitchAccountCallBack(activity)
        }
    }

    //绑定账号
    fun bindAccount(activity: Activity?) {
        if (activity == null) {
            Logger.d("绑定账号获取的Context为空")
        } else {
            Login.instance.callBindAccount(activity)
        }
    }

    //打点上传
    fun report(context: Activity?, roleInfo: FzRoleInfo?) {
        // roleInfo.toMap() is cast unchecked to Map<String, Any>, and a null dataType is passed on
        // as an empty string.
        if (context == null ||roleInfo==null) {
            Logger.d("登录获取的Context为空")
        } else {
            Logger.i(roleInfo.toString())
            @Suppress("UNCHECKED_CAST")
            AnalyticsTool.instance.roleReport(roleInfo.dataType?:"",roleInfo.toMap() as Map<String, Any>)
        }
    }

    /**
     * Both values are read straight from Global, with no check that init or login has run.
     */
    fun getOpenId(): String? = Global.openId
    fun getGamePackageId(): Int = Global.gamePackageId

    //主页面调用
    fun startHome(activity: Activity?) {
        if (activity == null) {
            Logger.d("打开首页获取的Context为空")
        } else {
            // Each call builds a fresh explicit Intent, so repeated calls can start
            // HomeRouterActivity more than once.
            activity.startActivity(Intent(activity, HomeRouterActivity::class.java))
        }
    }

    //分享
    fun showShare(activity: Activity?,callback:(code:Boolean,message:String)->Unit){
        if (activity == null) {
            Logger.d("分享获取的Context为空")
        } else {
            CommonShareUtil.instance.share(activity,callback)
        }
    }

    //打开Facebook主页
    fun showFacebookHome(activity: Activity?) {
        if (activity == null) {
            Logger.d("分享获取的Context为空")
        } else {
            CommonShareUtil.instance.openFacebookHome(activity)
        }
    }

    //切换SDK的语言
    fun switchLanguage(activity: Activity?,language: String) {
        // Matching is exact and case-sensitive on the whole tag: "zh-TW" and "en" pass, but
        // "zh-tw", "zh" and "en-US" are rejected and only logged.
        val supportedLanguages = listOf(
            "zh-TW", // Chinese_Traditional
            "zh-HK", // Chinese_Traditional_HK
            "zh-CN", // Chinese_Simplified
            "en",    // English
            "ar",    // Arabic
            "de",    // German
            "es",    // Spanish
            "fr",    // French
            "it",    // Italian
            "ja",    // Japanese
            "ko",    // Korean
            "nl",    // Dutch
            "pt",    // Portuguese
            "ru",    // Russian
            "th",    // Thai
            "tr",    // Turkish
            "vi"     // Vietnamese
        )
        if(supportedLanguages.contains(language)){
            // A supported language paired with a null activity changes nothing and logs nothing.
            if(activity!=null) {
                HttpClient.defaultLanguage = language
                //重置分享内容的语言
                Global.initShareContent(activity)
                // forLanguageTag("zh-TW") yields language zh with country TW, and setDefault makes
                // that locale the process-wide default.
                val locale = Locale.forLanguageTag(language)
                Locale.setDefault(locale)
                // The Activity's Configuration object is changed in place and then reused for the
                // application context below, so both end up with the same locale.
                val config = activity.resources.configuration
                config.locale = locale
                activity.resources.apply {
                    updateConfiguration(config, activity.resources.displayMetrics)
                }
                //同步更新应用Context的语言配置
                val appContext = Global.app.get()
                if (appContext != null) {
                    appContext.resources.apply {
                        updateConfiguration(config, appContext.resources.displayMetrics)
                    }
                }
                //刷新语言对应的协议
                Global.initProtocol()
            }
        }else{
            Logger.w("不支持的语言类型：$language")
        }

    }
    //显示激励视频
    fun showRewardAd(activity: Activity?, listener: (adNetworkRit:Int,errorCode:Int, message:String) -> Unit){
        if (activity == null) {
            Logger.d("显示广告获取的Context为空")
        } else {
            AdTool.instance.showRewardedAd(activity,listener)
        }
    }


    /**
     * Holder is a Kotlin object, so the single FzSDKManager is created on the first access to
     * instance, and JVM class initialisation guards that creation across threads.
     */
    companion object {
        /**
         * 单例声明
         */
        val instance: FzSDKManager
            get() = Holder.instance;
    }

    object Holder {
        val instance = FzSDKManager()
    }
}
