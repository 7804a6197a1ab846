// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): AccessToken: the token string e and its expiry.
package com.facebook;

public final class a {
    public final String e;
    public final long expiresAt;

    public a(String token, long expiresAt) {
        this.e = token;
        this.expiresAt = expiresAt;
    }

    /** Whether the token has expired. */
    public boolean a() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
