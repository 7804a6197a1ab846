// Stand-in for Play in-app review (an app-store service not rebuilt here): the flow is offered
// unless the system property standin.review.error names an error code.
// A launched flow shows the store's review card: an activity started for the review.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        Integer error = Integer.getInteger("standin.review.error");
        return error == null ? Tasks.forResult(new ReviewInfo()) : Tasks.forException(new ReviewException(error));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        activity.startActivity(new Intent("com.google.android.play.core.REVIEW"));
        return Tasks.forResult(null);
    }
}
