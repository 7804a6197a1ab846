/*
 * Lazily created singleton around the type-4 plugin. reportPsp forwards the login token to it;
 * every call does nothing when no push plugin is configured or init has not run.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IPush;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.verify.OToken;

/**
 * 推送插件入口：登录后把推送注册信息报给 Only 服务端
 */
public class OnlyPush {
    private IPush plugin;
    private static OnlyPush instance;

    private OnlyPush() {
    }

    public static OnlyPush getInstance() {
        if (instance == null) {
            instance = new OnlyPush();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 4); an unconfigured slot leaves it null.
     */
    public void init() {
        plugin = (IPush) PluginFactory.getInstance().initPlugin(IPush.PLUGIN_TYPE);
    }

    public boolean isSupport(String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }

    /**
     * The token is passed on unchanged; a null token is not checked here.
     */
    public void reportPsp(OToken token) {
        if (plugin != null) {
            plugin.reportPsp(token);
        }
    }
}
