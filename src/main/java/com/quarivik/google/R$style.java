/*
 * Holds one theme resource id; the private constructor blocks instantiation.
 */
package com.quarivik.google;

public final class R$style {
  public static int Theme_FzSdkHw = 0x7f100229;

  private R$style() {
  }

}
