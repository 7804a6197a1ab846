// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): FeatureExtractor. Its rules come from Facebook's servers, none here: without rules there are
// no dense features (null), and the text feature is the button text, the activity and the
// screen's name joined, as the real extractor builds it.
package com.facebook.appevents.suggestedevents;

import org.json.JSONObject;

public final class a_2 {
    private static JSONObject rules;

    private a_2() {
    }

    public static float[] a(String activityName, JSONObject viewTree) {
        return rules == null ? null : new float[30];
    }

    public static String c(String buttonText, String activityName, String screenName) {
        return (screenName + " | " + activityName + ", " + buttonText).toLowerCase();
    }
}
