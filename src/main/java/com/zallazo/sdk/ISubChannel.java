/*
 * Plugin contract of type 17 that returns a sub-channel id, read with the Application.
 */
package com.zallazo.sdk;

import android.app.Application;

public interface ISubChannel extends IPlugin {

    public static final int PLUGIN_TYPE = 17;

    /**
     * 获取子渠道
     */
    public String getSubChannelId(Application app);

}
