/*
 * Plugin type 7: receives init, login and registration with a user id, and each payment's
 * PayParams.
 */
package com.zallazo.sdk;

/**
 * 广告归因插件
 */
public interface IAdTrack extends IPlugin {

    public static final int PLUGIN_TYPE = 7;

    void init();

    void login(String userId);

    void reg(String userId);

    void pay(PayParams payParams);

}
