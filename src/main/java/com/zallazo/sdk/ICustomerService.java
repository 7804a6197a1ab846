/*
 * Plugin contract of type 15: init, open customer service with role data, and logout.
 */
package com.zallazo.sdk;

public interface ICustomerService extends IPlugin {

    public static final int PLUGIN_TYPE = 15;

    void init();

    void openCustomerService(final UserExtraData extraData);

    void logout();

}
