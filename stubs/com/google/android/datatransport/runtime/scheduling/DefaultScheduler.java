// Stand-in for the Google datatransport runtime (not served): DefaultScheduler. Events wait in the store of their registered backend; a() is the scheduling
// step the executor runs.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultScheduler {
    public final Map<String, List<EventInternal>> store = new HashMap<>();

    public DefaultScheduler(String... backends) {
        for (String backend : backends) {
            store.put(backend, new ArrayList<>());
        }
    }

    public static void a(DefaultScheduler scheduler, TransportContext context, TransportScheduleCallback callback,
                         EventInternal event) {
        List<EventInternal> events;
        synchronized (scheduler.store) {
            events = scheduler.store.get(context.getBackendName());
            if (events != null) {
                events.add(event);
            }
        }
        callback.onSchedule(events == null
                ? new IllegalArgumentException("Transport backend '" + context.getBackendName() + "' is not registered")
                : null);
    }
}
