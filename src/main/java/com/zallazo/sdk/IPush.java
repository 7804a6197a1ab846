/*
 * Plugin type 4, whose single call, reportPsp, receives an OToken.
 */
package com.zallazo.sdk;

import com.zallazo.sdk.verify.OToken;

/**
 * 推送插件
 */
public interface IPush extends IPlugin {

    public static final int PLUGIN_TYPE = 4;

    void reportPsp(OToken token);

}
