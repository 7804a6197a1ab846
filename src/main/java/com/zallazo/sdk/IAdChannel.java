package com.zallazo.sdk;

/**
 * Plugin type 16; supplies the ad id both plain and encrypted.
 */
public interface IAdChannel extends IPlugin {

    public static final int PLUGIN_TYPE = 16;

    public void init();

    /**
     * 获取广告的id
     *
     * @return 广告的id
     */
    public String getAid();

    /**
     * 获取加密的广告的id
     *
     * @return 广告的id
     */
    public String getAidEnc();
}
