// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): CrashShieldHandler: an object whose call threw is kept out of later calls.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    public static boolean b(Object o) {
        return crashing.contains(o);
    }

    public static void a(Object o, Throwable t) {
        crashing.add(o);
        Log.w("CrashShield", "disabled after " + t);
    }
}
