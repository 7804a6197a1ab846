// Stand-in for Google sign-in (a service not rebuilt here), on the real play-services-tasks. It
// answers for the account that the system property standin.google.account names; with none, the
// user cancels, and with standin.google.offline=true the network fails.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return GoogleSignIn.answer(new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN"));
    }

    /** Forgets the last signed-in account. */
    public Task<Void> signOut() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }
}
