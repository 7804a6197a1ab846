/*
 * Plugin type 12, whose one call shows a ban notice from a code, a time and a message.
 */
package com.zallazo.sdk;

/**
 * 封禁提示插件
 */
public interface IForbid extends IPlugin {

    public static final int PLUGIN_TYPE = 12;

    void forbidDialog(int code, long time, String msg);

}
