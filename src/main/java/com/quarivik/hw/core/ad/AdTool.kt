/*
 * Wraps a rewarded-ad library behind a singleton. showRewardedAd plays the fixed reward_video
 * placement, forwards clicks and revenue to AnalyticsTool, and turns the library's reward or
 * failure into a call to the caller's listener with a result code, a number and a message.
 * initGDPR asks the library for consent and only logs the answer.
 */
package com.quarivik.hw.core.ad

import android.app.Activity
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.core.R
import com.quarivik.hw.core.analytics.AnalyticsTool
import standin.ads.RewardedAds

class AdTool private constructor() {

    /**
     * showRewardedAd does not call this, so requesting consent is a separate step.
     */
    fun initGDPR(activity: Activity) {
        // 广告前先征求用户同意（GDPR）
        RewardedAds.requestConsent(activity) { granted ->
            Logger.i("GDPR consent: $granted")
        }
    }

    /**
     * Reward: 1000 with the reward amount and the placement. Failure: 999 with the rewarded-ad
     * type and ark_ad_load_fail.
     */
    fun showRewardedAd(activity: Activity, listener: (adNetworkRit:Int, errorCode: Int, message: String) -> Unit){
        RewardedAds.show(activity, PLACEMENT, object : RewardedAds.Listener {
            override fun onClicked() {
                AnalyticsTool.instance.report(AnalyticsTool.REPORT_AD_CLICK)
            }

            override fun onRevenue(network: String, usd: Double) {
                AnalyticsTool.instance.reportRevenue(AnalyticsTool.REPORT_AD_REVENUE, network, usd)
            }

            override fun onRewarded(placement: String, amount: Int) {
                listener(1000, amount, placement)
            }

            override fun onFailed(code: Int, message: String) {
                Logger.w("激励视频播放失败：$code $message")
                // The library's code and message are only logged; the listener gets a fixed
                // localized string, so callers cannot tell failure causes apart.
                listener(999, REWARDED_AD_TYPE, activity.getString(R.string.ark_ad_load_fail))
            }
        })
    }

    companion object {
        private const val PLACEMENT = "reward_video"
        private const val REWARDED_AD_TYPE = 10001

        /**
         * 单例声明
         */
        val instance: AdTool
            get() = Holder.instance;
    }

    /**
     * Created once, on the first access to AdTool.instance.
     */
    object Holder {
        val instance = AdTool()
    }
}
