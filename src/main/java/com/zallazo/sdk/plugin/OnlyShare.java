/*
 * Holds one lazily created share plugin from PluginFactory; isSupport answers false until init has
 * stored a plugin, so call init first.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IPlugin;
import com.zallazo.sdk.base.PluginFactory;

/**
 * 分享插件入口
 */
public class OnlyShare {
    private IPlugin plugin;
    private static OnlyShare instance;

    private OnlyShare() {
    }

    public static OnlyShare getInstance() {
        if (instance == null) {
            instance = new OnlyShare();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 3); an unconfigured slot leaves it null.
     */
    public void init() {
        plugin = (IPlugin) PluginFactory.getInstance().initPlugin(3);
    }

    public boolean isSupport(String methodName) {
        // Passes the method name on to the plugin, which decides support itself.
        return plugin != null && plugin.isSupportMethod(methodName);
    }
}
