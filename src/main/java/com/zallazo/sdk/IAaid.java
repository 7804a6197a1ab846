/*
 * Plugin contract, type 17, that supplies an aaid string.
 */
package com.zallazo.sdk;

public interface IAaid extends IPlugin {

    public static final int PLUGIN_TYPE = 17;

    /**
     * 获取aaid
     */
    public String getAaid();

}
