// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): FacebookSdk: the application context (a()) and the app id (b()), set when app events start.
package com.facebook;

import android.content.Context;

public final class c0 {
    private static Context context;

    private c0() {
    }

    public static void init(Context app) {
        context = app.getApplicationContext();
    }

    public static Context a() {
        return context;
    }

    public static String b() {
        int id = context.getResources().getIdentifier("facebook_app_id", "string", context.getPackageName());
        return context.getString(id);
    }
}
