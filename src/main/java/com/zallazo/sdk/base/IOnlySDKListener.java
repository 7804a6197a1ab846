/*
 * Callback contract from OnlySDK up to the platform layer. Login arrives as a raw string and
 * authentication as a parsed OToken; the other results come as code and message pairs or as a
 * product list.
 */
package com.zallazo.sdk.base;

import com.zallazo.sdk.ProductQueryResult;
import com.zallazo.sdk.verify.OToken;

import java.util.List;

/**
 * OnlySDK 向平台层（OnlyPlatform）回调的结果
 */
public interface IOnlySDKListener {

    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onAuthResult(OToken token);

    void onSwitchAccount();

    /**
     * Overload that carries a message alongside the no-argument switch notice.
     */
    void onSwitchAccount(String msg);

    void onLogout();

    void onProductQueryResult(List<ProductQueryResult> list);

    void onRealNameCallBack(int flag, int auth, String description);

    void onAdResult(int code, String msg);

}
