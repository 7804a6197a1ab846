/*
 * Lazily created singleton holding the type-11 plugin. Before init, or with an empty slot,
 * isSupport returns false for every method name.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IPlugin;
import com.zallazo.sdk.base.PluginFactory;

/**
 * OAID 插件入口
 */
public class OnlyOaid {
    private IPlugin plugin;
    private static OnlyOaid instance;

    private OnlyOaid() {
    }

    public static OnlyOaid getInstance() {
        if (instance == null) {
            instance = new OnlyOaid();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 11); an unconfigured slot leaves it null.
     */
    public void init() {
        // The cast throws ClassCastException if the configured class does not implement IPlugin.
        plugin = (IPlugin) PluginFactory.getInstance().initPlugin(11);
    }

    public boolean isSupport(String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }
}
