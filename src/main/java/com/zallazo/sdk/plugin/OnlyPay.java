package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IPay;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.PayParams;

/**
 * 支付插件入口
 */
public class OnlyPay {
    private IPay plugin;
    private static OnlyPay instance;

    private OnlyPay() {
    }

    public static OnlyPay getInstance() {
        if (instance == null) {
            instance = new OnlyPay();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 2); an unconfigured slot leaves it null.
     */
    public void init() {
        plugin = (IPay) PluginFactory.getInstance().initPlugin(2);
    }

    public boolean isSupport(String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }

    public void pay(PayParams data) {
        if (plugin != null) {
            plugin.pay(data);
        }
    }
}
