package com.zallazo.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.quarivik.hw.api.FzApplication;

/**
 * Application proxy of the Haituo channel (meta-data ONLY_APPLICATION_PROXY_NAME): starts the SDK
 * below when the game's Application is created.
 */
public class HaituoApplication implements IApplicationListener {

    @Override
    public void onProxyAttachBaseContext(Context base) {
    }

    @Override
    public void onProxyCreate() {
        FzApplication.onAppCreate(OnlySDK.getInstance().getApplication());
    }

    @Override
    public void onProxyConfigurationChanged(Configuration config) {
    }

    @Override
    public void onProxyTerminate() {
    }
}
