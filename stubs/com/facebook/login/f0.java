// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): LoginManager: its preferences (a), and the login result that FacebookActivity hands back.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.c0;
import com.facebook.v;

/**
 * Keeps the login manager's preferences and turns FacebookActivity's answer into a login callback;
 * unlike the real LoginManager, which unpacks a parcelable LoginClient.Result, it reads the token
 * and its expiry from plain intent extras.
 */
public final class f0 {
    public static final String d = "LoginManager";
    public static final Companion b_3 = new Companion();

    public final SharedPreferences a = c0.a().getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);

    public static final class Companion {
        private f0 instance;

        public synchronized f0 a() {
            if (instance == null) {
                instance = new f0();
            }
            return instance;
        }
    }

    /** Logs the end of a login. */
    public static void a(Context context, t code, java.util.Map<String, String> loggingExtras, Exception error,
                         boolean wasLoginActivityTried, s request) {
        e0 logger = e0.a.p(context);
        if (logger != null && request != null) {
            Bundle parameters = e0.b(request.e);
            parameters.putString("2_result", code.name());
            if (error != null) {
                parameters.putString("5_error_message", error.getMessage());
            }
            logger.b.a(parameters, "fb_mobile_login_complete");
        }
    }

    /** The answer of FacebookActivity: a token, a cancel or an error. */
    boolean onResult(int resultCode, Intent data, com.facebook.t<h0> callback) {
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_OK && token != null) {
            com.facebook.a accessToken = new com.facebook.a(token, data.getLongExtra("expires_at", 0));
            _COROUTINE.b.y(accessToken);
            a.edit().putBoolean("express_login_allowed", true).apply();
            if (callback != null) {
                callback.onSuccess(new h0(accessToken));
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (callback != null) {
                callback.onCancel();
            }
        } else if (callback != null) {
            callback.onError(new v("Unexpected login result " + resultCode));
        }
        return true;
    }
}
