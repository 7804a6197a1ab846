// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): LoginConfiguration: permissions (a, with openid), nonce (b) and PKCE code verifier (c).
package com.facebook.login;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class w {
    public final Set<String> a;
    public final String b;
    public final String c;

    public w(Collection<String> permissions) {
        a = new LinkedHashSet<>(permissions);
        a.add("openid");
        b = UUID.randomUUID().toString();
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~";
        SecureRandom random = new SecureRandom();
        StringBuilder verifier = new StringBuilder();
        for (int n = 0; n < 64; n++) {
            verifier.append(chars.charAt(random.nextInt(chars.length())));
        }
        c = verifier.toString();
    }
}
