/*
 * Supplies an IOnlySDKListener in which every callback does nothing. A caller can subclass it and
 * override only the events it needs; any product query, login, logout, auth, ad, result, account
 * switch or real-name callback that is not overridden is dropped.
 */
package com.zallazo.sdk.base;

import com.zallazo.sdk.ProductQueryResult;
import com.zallazo.sdk.verify.OToken;

import java.util.List;

public class DefaultOnlySDKListener implements IOnlySDKListener {
    @Override
    public void onProductQueryResult(List<ProductQueryResult> list) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onLoginResult(String result) {

    }

    @Override
    public void onAuthResult(OToken token) {

    }

    @Override
    public void onAdResult(int code, String msg) {

    }

    @Override
    public void onResult(int code, String msg) {

    }

    @Override
    public void onSwitchAccount(String msg) {

    }

    @Override
    public void onSwitchAccount() {

    }

    @Override
    public void onRealNameCallBack(int flag, int auth, String description) {

    }
}
