/*
 * Headless activity: in onCreate it reads the saved OToken from OnlySDK, reports a login result
 * with that token's SDK user ID and flag 1, then finishes without ever showing a layout.
 */
package com.zallazo.sdk.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.verify.OToken;

/**
 * 影子账号登录（服务端开关 XSwitch 为 1 时）：用保存的登录凭证再做一次校验（auth2），
 * 校验结果由 OnlySDK 下发并写入 XBAND
 */
public class XLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OToken token = OnlySDK.getInstance().getUToken();
        OnlySDK.getInstance().onLoginResult(token.getSdkUserID(), 1);
        finish();
    }
}
