package com.quarivik.hw.api;

/**
 * Implemented by the game to receive rewarded-ad results. When showRewardAd is used, both methods
 * run on the UI thread.
 */
public interface FzAdListener {

    /**
     * 广告播放失败回调
     * @param code 错误码
     * @param msg 错误描述
     */
    void onAdFailed(int code, String msg);

    /**
     * 广告播放成功回调，发放广告道具
     * @param transTag 广告记录标记
     * @param transTime 广告回调的数值
     */
    void onAdReward(String transTag, int transTime);
}
