// Stand-in for Google sign-in (a service not rebuilt here), on the real play-services-tasks. It
// answers for the account that the system property standin.google.account names; with none, the
// user cancels, and with standin.google.offline=true the network fails.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient(context);
    }
}
