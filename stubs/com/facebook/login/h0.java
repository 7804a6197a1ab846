// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): LoginResult: the access token a.
package com.facebook.login;

public final class h0 {
    public final com.facebook.a a;

    public h0(com.facebook.a token) {
        this.a = token;
    }
}
