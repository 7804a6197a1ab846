/*
 * Adds nothing to f beyond a public constructor that passes its class argument straight to f.
 */
package okhttp3.internal.platform.android;

public final class o extends f {
  public static final int g = 0;

  public o(Class clazz) {
    super(clazz);
  }
}
