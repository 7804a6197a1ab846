// Stand-in for Google sign-in (a service not rebuilt here), on the real play-services-tasks. It
// answers for the account that the system property standin.google.account names; with none, the
// user cancels, and with standin.google.offline=true the network fails.
// One-tap: beginSignIn hands back the pending intent of the chooser, whose result carries the id
// token that getSignInCredentialFromIntent reads.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignInClient {
    private final Context context;

    SignInClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        Intent chooser = GoogleSignIn.answer(new Intent("com.google.android.gms.auth.api.identity.SIGN_IN"));
        if (!chooser.hasExtra("id_token")) {
            return Tasks.forException(GoogleSignIn.failure(CommonStatusCodes.CANCELED));
        }
        return Tasks.forResult(new BeginSignInResult(PendingIntent.getActivity(context, 0, chooser,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)));
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        if (data == null || !data.hasExtra("id_token")) {
            throw GoogleSignIn.failure(CommonStatusCodes.CANCELED);
        }
        return new SignInCredential(data.getStringExtra("id_token"));
    }
}
