/*
 * Plugin contract of type 13 for reviews and social pages. An implementation shows the in-app
 * review and store review page, opens Facebook home, share, fan and official pages, and switches
 * language. It also delivers product prices through OnlyPriceListener.
 */
package com.zallazo.sdk;

import android.app.Activity;

/**
 * 应用内评论
 */
public interface IReview extends IPlugin {

    public static final int PLUGIN_TYPE = 13;

    void showInAppReview(Activity activity);

    void showFacebookHome(Activity activity);

    void startHome(Activity activity);

    void switchLanguage(Activity activity, final String languageCode);

    void showShare(Activity activity);

    /**
     * 打开应用商店评论页
     */
    void openStoreReview();

    /**
     * 打开Facebook分享页
     */
    void openFacebookShare();

    /**
     * 打开Facebook粉丝页
     */
    void openFacebookFans();

    /**
     * 打开Facebook官方页
     */
    void openFacebookPage();

    /**
     * 获取商品价格
     *
     * @param listener 回调监听，返回价格
     */
    void getPrice(final Activity context, final OnlyPriceListener listener);

}
