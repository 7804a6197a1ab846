/*
 * Plugin type 1 for the account flow: login, custom and switch login, account centre, logout, role
 * data, exit, gift codes, real-name, anti-addiction and product queries.
 */
package com.zallazo.sdk;

/**
 * 用户插件
 */
public interface IUser extends IPlugin {

    public static final int PLUGIN_TYPE = 1;

    void login();

    void loginCustom(String data);

    void switchLogin();

    boolean showAccountCenter();

    void logout();

    void submitExtraData(UserExtraData userExtraData);

    void exit();

    void postGiftCode(String code);

    void realNameRegister();

    void queryAntiAddiction();

    void queryProducts();

}
