// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): AppEventsLoggerImpl. Events are kept in the list "logged" (name and parameters) in the order
// they were logged, where the real SDK would queue them for its server.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class o {
    /** Flush behaviour: automatic. */
    public static final String c_3 = "AUTO";
    public static final List<Bundle> logged = Collections.synchronizedList(new ArrayList<>());
    static Executor executor;

    public static Executor b() {
        return executor;
    }

    public void e(String eventName, Bundle parameters) {
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putString("_eventName", eventName);
        logged.add(event);
    }

    public void d(String eventName, double valueToSum, Bundle parameters) {
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putDouble("_valueToSum", valueToSum);
        e(eventName, event);
    }

    public void a(Bundle parameters, String eventName) {
        e(eventName, parameters);
    }
}
