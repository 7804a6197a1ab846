// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): CallbackManagerImpl: callbacks by request code, per manager (a) and static (c, under b).
package com.facebook.internal;

import java.util.HashMap;
import java.util.Map;

public final class l implements com.facebook.p {
    public static final Object b = new Object();
    public static final Map<Integer, i> c = new HashMap<>();
    public final Map<Integer, i> a = new HashMap<>();
}
