/*
 * Integer ids of the main layout's buttons. MainActivity finds each of these twelve views by id
 * and attaches a click listener to it. The fields are static but not final.
 */
package com.quarivik.google;

public final class R$id {
  public static int ad = 0x7f080047;

  public static int bindAccount = 0x7f0800ad;

  public static int changeAccount = 0x7f0800ca;

  public static int changeLocale = 0x7f0800cb;

  public static int exit = 0x7f08013f;

  public static int home = 0x7f08015f;

  public static int inAppReview = 0x7f08016b;

  public static int init = 0x7f08016e;

  public static int login = 0x7f080184;

  public static int pay = 0x7f0801ea;

  public static int report = 0x7f0801f7;

  public static int share = 0x7f080216;

  private R$id() {
  }

}
