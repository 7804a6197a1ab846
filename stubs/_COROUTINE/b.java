// Stand-in for the Facebook SDK's shrunk AccessToken companion (_COROUTINE.b): the current token.
package _COROUTINE;

import com.facebook.a;

public final class b {
    private static a current;

    private b() {
    }

    public static a j() {
        return current;
    }

    public static void y(a token) {
        current = token;
    }

    /** Whether a login now re-asks for a token that exists. */
    public static boolean o() {
        return current != null;
    }
}
