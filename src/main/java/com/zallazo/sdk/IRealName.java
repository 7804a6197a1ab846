/*
 * Plugin type 5: starts verification for an app id and user with age and ban state, and shows ban
 * dialogs from a code and message.
 */
package com.zallazo.sdk;

/**
 * 实名认证插件：结果经 OnlySDK.onRealNameCallBack 返回
 */
public interface IRealName extends IPlugin {

    public static final int PLUGIN_TYPE = 5;

    void startRealName(int appId, String userId, int age, int forbid, String forbidMsg);

    void forbidDialog(int code, String msg);

}
