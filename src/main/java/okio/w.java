/*
 * Sets static field a to the byte array held in field a of what http1.e.h returns for the standard
 * alphabet.
 */
package okio;

public abstract class w {
    public static final byte[] a;

    // Standard and URL-safe Base64 alphabets.
    static {
        a = okhttp3.internal.http1.e.h("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        okhttp3.internal.http1.e.h("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
