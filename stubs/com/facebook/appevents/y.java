// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): SessionEventsState, the events of one key waiting to be sent.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class y {
    public final com.facebook.internal.a_2 identifiers;
    public final String anonymousAppDeviceGuid;
    private final List<g> events = new ArrayList<>();

    public y(com.facebook.internal.a_2 identifiers, String anonymousAppDeviceGuid) {
        this.identifiers = identifiers;
        this.anonymousAppDeviceGuid = anonymousAppDeviceGuid;
    }

    public synchronized void a(g event) {
        events.add(event);
    }

    public synchronized int c() {
        return events.size();
    }
}
