/*
 * Runnable that shows the in-app review for the stored activity through OnlyReview, and does
 * nothing when OnlyReview reports no support for showInAppReview.
 */
package com.zallazo.sdk.platform;

import android.app.Activity;

import com.zallazo.sdk.plugin.OnlyReview;

class ShowInAppReviewTask implements Runnable {
    final OnlyPlatform platform;
    final Activity activity;
    ShowInAppReviewTask(OnlyPlatform platform,
                                   Activity activity) {
        this.platform = platform; this.activity = activity;
    }
     public void run() {
        if (OnlyReview.getInstance().isSupport("showInAppReview")) {
            OnlyReview.getInstance().showInAppReview(activity);
        }
    }
}
