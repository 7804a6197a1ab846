// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): PersistedEvents, the events saved per key.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

public final class x {
    public final HashMap<c, List<g>> a = new HashMap<>();
}
