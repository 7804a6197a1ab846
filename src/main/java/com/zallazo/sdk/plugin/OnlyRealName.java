/*
 * Lazily created singleton wrapping the type-5 plugin. startRealName forwards the app ID, user ID,
 * age and forbid status with its message, and forbidDialog forwards a code and message. Each call
 * does so only when a plugin exists.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IRealName;
import com.zallazo.sdk.base.PluginFactory;

/**
 * 实名认证与防沉迷插件入口。没有插件时不做任何事：登录结果不会下发，封禁保持有效
 */
public class OnlyRealName {
    private IRealName plugin;
    private static OnlyRealName instance;

    private OnlyRealName() {
    }

    public static OnlyRealName getInstance() {
        if (instance == null) {
            instance = new OnlyRealName();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 5); an unconfigured slot leaves it null.
     */
    public void init() {
        plugin = (IRealName) PluginFactory.getInstance().initPlugin(IRealName.PLUGIN_TYPE);
    }

    public boolean isSupport(String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }

    /**
     * No range check on age or forbid is made here.
     */
    public void startRealName(int appId, String userId, int age, int forbid, String forbidMsg) {
        if (plugin != null) {
            plugin.startRealName(appId, userId, age, forbid, forbidMsg);
        }
    }

    public void forbidDialog(int code, String msg) {
        if (plugin != null) {
            plugin.forbidDialog(code, msg);
        }
    }
}
