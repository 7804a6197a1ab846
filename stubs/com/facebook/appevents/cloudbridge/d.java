// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): PKCE: the S256 code challenge of a code verifier.
package com.facebook.appevents.cloudbridge;

import android.util.Base64;

import com.facebook.v;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class d {
    private d() {
    }

    public static String a(String codeVerifier) {
        if (codeVerifier == null || !codeVerifier.matches("[A-Za-z0-9\\-._~]{43,128}")) {
            throw new v("Invalid Code Verifier.");
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new v(e.getMessage());
        }
    }
}
