/*
 * Lazily created singleton holding the type-9 plugin. init should follow PluginFactory's config
 * load; with no plugin, isSupport answers false for any method name.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IPlugin;
import com.zallazo.sdk.base.PluginFactory;

/**
 * 下载插件入口
 */
public class OnlyDownload {
    private IPlugin plugin;
    private static OnlyDownload instance;

    private OnlyDownload() {
    }

    public static OnlyDownload getInstance() {
        if (instance == null) {
            instance = new OnlyDownload();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 9); an unconfigured slot leaves it null.
     */
    public void init() {
        // The cast throws ClassCastException if the configured class does not implement IPlugin.
        plugin = (IPlugin) PluginFactory.getInstance().initPlugin(9);
    }

    public boolean isSupport(String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }
}
