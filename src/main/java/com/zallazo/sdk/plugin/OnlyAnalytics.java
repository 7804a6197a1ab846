/*
 * Lazily created singleton holding the type-6 plugin. init has to run after PluginFactory has
 * loaded its config; until a plugin exists, isSupport answers false for every name.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IPlugin;
import com.zallazo.sdk.base.PluginFactory;

/**
 * 统计插件入口
 */
public class OnlyAnalytics {
    private IPlugin plugin;
    private static OnlyAnalytics instance;

    private OnlyAnalytics() {
    }

    public static OnlyAnalytics getInstance() {
        if (instance == null) {
            instance = new OnlyAnalytics();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 6); an unconfigured slot leaves it null.
     */
    public void init() {
        // The cast throws ClassCastException if the configured class does not implement IPlugin.
        plugin = (IPlugin) PluginFactory.getInstance().initPlugin(6);
    }

    public boolean isSupport(String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }
}
