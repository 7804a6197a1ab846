// Stand-in for Play in-app review (an app-store service not rebuilt here): the flow is offered
// unless the system property standin.review.error names an error code.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
