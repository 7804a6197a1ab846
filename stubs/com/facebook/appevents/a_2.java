// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): AppEventsLogger's companion: activateApp starts the SDK (g), the background executor (w).
package com.facebook.appevents;

import android.app.Application;

import com.facebook.c0;

import java.util.concurrent.Executors;

public final class a_2 {
    private a_2() {
    }

    public static void g(Application app, String applicationId) {
        c0.init(app);
        new o().e("fb_mobile_activate_app", null);
    }

    /** Logs the event a suggested-events model predicted for a click. */
    public static void y(String eventName, String buttonText, float[] dense) {
        android.os.Bundle parameters = new android.os.Bundle();
        parameters.putString("_button_text", buttonText);
        new o().e(eventName, parameters);
    }

    public static void w() {
        synchronized (o.class) {
            if (o.executor == null) {
                o.executor = Executors.newSingleThreadExecutor();
            }
        }
    }
}
