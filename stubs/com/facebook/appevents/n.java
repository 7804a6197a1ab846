// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): AppEventsLogger, over the logger a.
package com.facebook.appevents;

import android.content.Context;

public final class n {
    public final o a = new o();

    public n(Context context) {
    }

    public void a(String eventName) {
        a.e(eventName, null);
    }
}
