/*
 * Lazily created singleton that starts a fresh background thread for each report. init gathers
 * device details through ODManager, using the app ID, channel and app version name from OnlySDK,
 * and submits them to the device URL. submitAdInfoOaid submits advertising-ID data to the ad-info
 * URL. Neither call waits for a result or returns one to the caller.
 */
package com.zallazo.sdk.analytics;

import android.app.Activity;

import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.utils.GUtils;

/**
 * 统计入口：设备信息与广告标识上报到 Only 服务端（在工作线程进行）
 */
public class ODAgent {
    private static ODAgent instance;

    public static ODAgent getInstance() {
        if (instance == null) {
            instance = new ODAgent();
        }
        return instance;
    }

    /**
     * Submits the device once the channel starts; a successful answer lets OnlySDK finish init.
     */
    public void init(final Activity context) {
        // A new thread is started per call, so calling init twice submits the device twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ODManager manager = ODManager.getInstance();
                ODevice device = manager.collectDeviceInfo(context, OnlySDK.getInstance().getAppID(),
                        OnlySDK.getInstance().getCurrChannel(), GUtils.getPackageInfo(context).versionName);
                manager.submitDeviceInfo(context, OnlySDK.getInstance().getDeviceURL(), device);
            }
        }).start();
    }

    public void submitAdInfoOaid() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ODManager.getInstance().submitOaidInfo(OnlySDK.getInstance().getAdInfoURL());
            }
        }).start();
    }
}
