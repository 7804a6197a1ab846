/*
 * Each override calls its super method first and then the OnlySDK hook, so OnlySDK always sees an
 * Application whose own step has finished.
 */
package com.zallazo.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 渠道 Application：把 Application 生命周期交给 OnlySDK（参数、插件配置、Application 代理）
 */
public class OnlyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        OnlySDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OnlySDK.getInstance().onAppCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        OnlySDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on a real device, so
        // OnlySDK.onTerminate is not a dependable place for cleanup.
        super.onTerminate();
        OnlySDK.getInstance().onTerminate();
    }
}
