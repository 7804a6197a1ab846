// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): AuthenticationTokenManager: the current authentication token.
package com.facebook;

public final class i {
    public static final i f = new i();
    private Object current;

    public i l() {
        return this;
    }

    public void c(Object token, boolean save) {
        current = token;
    }
}
