/*
 * Plugin contract of type 14 whose only action is init.
 */
package com.zallazo.sdk;

public interface IBugly extends IPlugin {

    public static final int PLUGIN_TYPE = 14;

    public void init();

}
