// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): FeatureExtractor. Its
// rules come from Facebook's servers, which this build cannot reach: without rules there are no
// dense features (null), and the text feature is the button text, the activity and the
// screen's name joined, as the real extractor builds it.
package com.facebook.appevents.suggestedevents;

import org.json.JSONObject;

public final class a_2 {
    private a_2() {
    }

    public static float[] a(String activityName, JSONObject viewTree) {
        return null;
    }

    public static String c(String buttonText, String activityName, String screenName) {
        return (screenName + " | " + activityName + ", " + buttonText).toLowerCase();
    }
}
