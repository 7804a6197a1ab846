/*
 * Integer ids of text resources; MainActivity shows exit_game in a toast on the first back press.
 * The private constructor prevents instantiation.
 */
package com.quarivik.google;

public final class R$string {
  public static int app_name = 0x7f0f001d;

  public static int exit_game = 0x7f0f00af;

  public static int init_fail = 0x7f0f00c0;

  public static int login_fail = 0x7f0f00c3;

  public static int login_success = 0x7f0f00c4;

  public static int purchase_fail = 0x7f0f0114;

  public static int purchase_success = 0x7f0f0115;

  public static int share_fail = 0x7f0f011e;

  public static int share_success = 0x7f0f011f;

  private R$string() {
  }

}
