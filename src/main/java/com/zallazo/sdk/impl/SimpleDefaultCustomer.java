/*
 * Fallback customer service: it ignores the role data and calls FzGameSdk's home-page method with
 * OnlySDK's context. init and logout do nothing.
 */
package com.zallazo.sdk.impl;

import com.quarivik.hw.api.FzGameSdk;
import com.zallazo.sdk.ICustomerService;
import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.UserExtraData;

/**
 * 未配置客服插件时的默认客服：打开 SDK 的客服主页
 */
public class SimpleDefaultCustomer implements ICustomerService {

    @Override
    public void init() {
    }

    @Override
    public void openCustomerService(UserExtraData extraData) {
        FzGameSdk.showFacebookHome(OnlySDK.getInstance().getContext());
    }

    @Override
    public void logout() {
    }

    /**
     * Claims support only for openCustomerService, matched by exact name.
     */
    @Override
    public boolean isSupportMethod(String methodName) {
        return "openCustomerService".equals(methodName);
    }
}
