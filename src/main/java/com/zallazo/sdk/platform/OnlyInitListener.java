/*
 * Game-facing callbacks. Login and account switch deliver an OToken, while init, pay, generic and
 * ad results arrive as a code and message pair.
 */
package com.zallazo.sdk.platform;

import com.zallazo.sdk.ProductQueryResult;
import com.zallazo.sdk.verify.OToken;

import java.util.List;

/**
 * 平台层回调给游戏的结果
 */
public interface OnlyInitListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, OToken token);

    void onSwitchAccount(OToken token);

    void onLogout();

    void onPayResult(int code, String msg);

    void onProductQueryResult(List<ProductQueryResult> list);

    void onResult(int code, String msg);

    void onAdResult(int code, String msg);

}
