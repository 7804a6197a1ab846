/*
 * Implements IUser by delegating login, account switch, role data submission and exit to the
 * shared HaituoSDK. The other operations do nothing, and isSupportMethod reports only the four
 * delegated names.
 */
package com.zallazo.sdk;

import com.zallazo.sdk.utils.Arrays;

public class HaituoUser implements IUser {

    private String[] supportedMethods = {"login", "exit", "submitExtraData", "switchLogin"};

    /**
     * Constructing the user starts FzGameSdk initialisation through HaituoSDK.initSDK.
     */
    public HaituoUser() {
        HaituoSDK.getInstance().initSDK();
    }

    @Override
    public void login() {
        HaituoSDK.getInstance().login();
    }

    @Override
    public void loginCustom(final String data) {
    }

    @Override
    public void switchLogin() {
        HaituoSDK.getInstance().switchLogin();
    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void logout() {
    }

    @Override
    public void submitExtraData(final UserExtraData userExtraData) {
        HaituoSDK.getInstance().submitData(userExtraData);
    }

    @Override
    public void exit() {
        HaituoSDK.getInstance().exit();
    }

    @Override
    public void postGiftCode(final String code) {
    }

    @Override
    public void realNameRegister() {
    }

    @Override
    public void queryAntiAddiction() {
    }

    @Override
    public void queryProducts() {
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

}
