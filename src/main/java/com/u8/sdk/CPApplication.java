/*
 * Application subclass that defers each lifecycle step to OnlyApplication through super, then logs
 * it under the tag U8Application.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.zallazo.sdk.OnlyApplication;

public class CPApplication extends OnlyApplication {

    private static final String TAG = "U8Application";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        Log.i(TAG, "attachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.i(TAG, "onConfigurationChanged");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Only prints this text to standard output; nothing else runs here beyond super.onCreate.
        System.out.println("初始化异常类CrashHandlers");
    }
}
