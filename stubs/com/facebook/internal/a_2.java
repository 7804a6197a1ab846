// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): AttributionIdentifiers, the device's ids for app events.
package com.facebook.internal;

import android.content.Context;
import android.provider.Settings;

public final class a_2 {
    public final String androidId;

    private a_2(String androidId) {
        this.androidId = androidId;
    }

    /** Null without a context. */
    public static a_2 a(Context context) {
        return context == null ? null
                : new a_2(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
