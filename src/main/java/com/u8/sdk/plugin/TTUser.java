/*
 * Adapts U8's IUser interface to the TTSDK singleton: each method forwards to it, with init and
 * login passing the Activity given at construction and U8SDK's current SDK params.
 */
package com.u8.sdk.plugin;

import android.app.Activity;

import com.u8.sdk.IUser;
import com.u8.sdk.U8SDK;

/**
 * 聚合SDK封装公用部分
 */
public class TTUser implements IUser {
    private Activity context;

    /**
     * This activity becomes TTSDK's mainActivity once initSDK runs, so later pay and UI calls use
     * it.
     */
    public TTUser(Activity context) {
        this.context = context;
    }

    @Override
    public void initSDK() {
        TTSDK.getInstance().initSDK(context, U8SDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        TTSDK.getInstance().login(context, U8SDK.getInstance().getSDKParams());
    }

    @Override
    public void logout() {
        TTSDK.getInstance().loginOut();
    }

    @Override
    public void noticeSDK(String callbackData) {
        TTSDK.getInstance().noticeSDK(callbackData);
    }

    @Override
    public void share() {
        TTSDK.getInstance().showShare();
    }

    @Override
    public void upEvent(String data) {
        TTSDK.getInstance().upEvent(data);
    }

    @Override
    public void showCustomer() {
        TTSDK.getInstance().showCustomer();
    }

    @Override
    public void upRoleData(String data) { TTSDK.getInstance().upRoleData(data); }

    @Override
    public void userCenter() {
        TTSDK.getInstance().userCenter();
    }
}
