/*
 * Plugin type 8: one init call, then a splash with a timeout, video loaded from an AdvertiseEntity
 * and shown by type and run id, and banners by gravity and height.
 */
package com.zallazo.sdk;

/**
 * 广告插件
 */
public interface IAdvertise extends IPlugin {

    public static final int PLUGIN_TYPE = 8;

    void initAd();

    void showSplash(int timeout);

    void loadVideo(AdvertiseEntity entity);

    void showVideo(int type, String runId);

    void showBanner(int gravity, int height);

}
