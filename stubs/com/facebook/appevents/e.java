// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): UserDataStore / user id store: c tells whether it is loaded, a() loads it.
package com.facebook.appevents;

public final class e {
    public static volatile boolean c;
    public static volatile String userId;

    private e() {
    }

    public static void a() {
        c = true;
    }
}
