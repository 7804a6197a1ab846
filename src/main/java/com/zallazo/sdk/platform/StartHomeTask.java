/*
 * Runnable that opens the home page for the stored activity through OnlyReview, and does nothing
 * when OnlyReview reports no support for startHome.
 */
package com.zallazo.sdk.platform;

import android.app.Activity;

import com.zallazo.sdk.plugin.OnlyReview;

class StartHomeTask implements Runnable {
    final OnlyPlatform platform;
    final Activity activity;
    StartHomeTask(OnlyPlatform platform,
                                   Activity activity) {
        this.platform = platform; this.activity = activity;
    }
     public void run() {
        if (OnlyReview.getInstance().isSupport("startHome")) {
            OnlyReview.getInstance().startHome(activity);
        }
    }
}
