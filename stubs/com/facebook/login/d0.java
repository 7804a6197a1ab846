// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): LoginManager's permission rules.
package com.facebook.login;

public final class d0 {
    private d0() {
    }

    /** Whether the permission asks to publish or manage, which a read login may not. */
    public static boolean b(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || permission.equals("ads_management") || permission.equals("create_event") || permission.equals("rsvp_event"));
    }
}
