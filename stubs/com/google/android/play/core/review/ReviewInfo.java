// Stand-in for Play in-app review (an app-store service not rebuilt here): the flow is offered
// unless the system property standin.review.error names an error code.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
