// Stand-in for the Adjust SDK (not served): events are kept in Adjust.tracked, and each one is
// answered to the listeners set in the config (success for a known token, failure otherwise).
// A token is known when it is 6 to 12 letters or digits, as Adjust's are. Sessions count the
// resumes.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    public static final List<AdjustEvent> tracked = Collections.synchronizedList(new ArrayList<>());
    public static int sessions;
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        if (!resumed) {
            sessions++;
        }
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            return;
        }
        if (event.eventToken != null && event.eventToken.matches("[A-Za-z0-9]{6,12}")) {
            tracked.add(event);
            if (config.succeeded != null) {
                config.succeeded.onFinishedEventTrackingSucceeded(new AdjustEventSuccess(event.eventToken));
            }
        } else if (config.failed != null) {
            config.failed.onFinishedEventTrackingFailed(new AdjustEventFailure(event.eventToken, "Invalid event token"));
        }
    }
}
