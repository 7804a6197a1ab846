// Stand-in for Google sign-in (a service not rebuilt here): the status code with which the
// standard sign-in screen reports that the user closed it.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}
