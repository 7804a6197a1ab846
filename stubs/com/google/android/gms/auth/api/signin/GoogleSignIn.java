// Stand-in for Google sign-in (a service not rebuilt here), on the real play-services-tasks. It
// answers for the account that the system property standin.google.account names; with none, the
// user cancels, and with standin.google.offline=true the network fails.
// The account's id token is "google-id-token:" + the account, which the server stand-in accepts.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static GoogleSignInAccount last;

    private GoogleSignIn() {
    }

    /** The sign-in screen's answer: the intent, with the account's id token when there is one. */
    public static Intent answer(Intent intent) {
        String account = System.getProperty("standin.google.account", "");
        boolean offline = Boolean.getBoolean("standin.google.offline");
        return account.isEmpty() || offline ? intent : intent.putExtra("id_token", "google-id-token:" + account)
                .putExtra("account", account);
    }

    /** The network error, or the user's cancel with the status code that the asking screen reports it with. */
    public static ApiException failure(int cancelled) {
        boolean offline = Boolean.getBoolean("standin.google.offline");
        return new ApiException(new Status(offline ? CommonStatusCodes.NETWORK_ERROR : cancelled));
    }

    public static void signOut() {
        last = null;
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return last;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra("id_token")) {
            return Tasks.forException(failure(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        String account = data.getStringExtra("account");
        last = GoogleSignInAccount.zaa(account, data.getStringExtra("id_token"), account + "@gmail.com", account,
                account, null, null, Long.MAX_VALUE / 1000, account, new java.util.HashSet<>());
        return Tasks.forResult(last);
    }
}
