// Stand-in for Play in-app review (an app-store service not rebuilt here): the flow is offered
// unless the system property standin.review.error names an error code.
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
