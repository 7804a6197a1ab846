// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): PredictionHistoryManager: the predicted event of each clicked path.
package com.facebook.appevents.suggestedevents;

import java.util.HashMap;
import java.util.Map;

public final class b {
    public static final Map<String, String> history = new HashMap<>();

    private b() {
    }

    public static synchronized void a(String pathId, String predictedEvent) {
        history.put(pathId, predictedEvent);
    }
}
