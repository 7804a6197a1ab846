// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): the login screen. It answers at once through the activity result: an access token for the
// account that the system property standin.facebook.account names, or a cancel when none is set.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty("standin.facebook.account", "");
        if (account.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra("access_token", "fb-token:" + account)
                    .putExtra("expires_at", System.currentTimeMillis() + 3_600_000L));
        }
        finish();
    }
}
