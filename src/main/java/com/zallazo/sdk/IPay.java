/*
 * Plugin type 2, with a single pay call that takes the order's PayParams.
 */
package com.zallazo.sdk;

/**
 * 支付插件
 */
public interface IPay extends IPlugin {

    public static final int PLUGIN_TYPE = 2;

    void pay(PayParams data);

}
