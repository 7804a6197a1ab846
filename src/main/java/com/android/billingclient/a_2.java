/*
 * Holds one public constant string in a class with nothing else.
 */
package com.android.billingclient;

public final class a_2 {
  public static final String a = "7.0.0";
}
