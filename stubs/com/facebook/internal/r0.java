// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): Utility: the name of the activity behind a context.
package com.facebook.internal;

import android.app.Activity;
import android.content.Context;

public final class r0 {
    private r0() {
    }

    public static String n(Context context) {
        if (context == null) {
            return "null";
        }
        return context instanceof Activity ? context.getClass().getSimpleName() : "unknown";
    }
}
