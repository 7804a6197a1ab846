// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): ProfileManager: the current profile.
package com.facebook;

public final class u0 {
    public static final u0 d = new u0();
    private Object current;

    public u0 m() {
        return this;
    }

    public void a(Object profile, boolean save) {
        current = profile;
    }
}
