package com.zallazo.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 渠道 Application 代理，由 OnlyApplication 转发 Application 生命周期
 */
public interface IApplicationListener {

    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();

    void onProxyConfigurationChanged(Configuration config);

    void onProxyTerminate();

}
