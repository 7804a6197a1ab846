/*
 * Holds a single integer id for an image resource.
 */
package com.quarivik.google;

public final class R$mipmap {
  public static int default_logo = 0x7f0c0007;

  private R$mipmap() {
  }

}
