/*
 * Maps color resource names to integer ids; each field is static but not final, and the private
 * constructor blocks instances.
 */
package com.quarivik.google;

public final class R$color {
  public static int black = 0x7f05002b;

  public static int purple_200 = 0x7f05026d;

  public static int purple_500 = 0x7f05026e;

  public static int purple_700 = 0x7f05026f;

  public static int teal_200 = 0x7f05027d;

  public static int teal_700 = 0x7f05027e;

  public static int white = 0x7f050284;

  private R$color() {
  }

}
