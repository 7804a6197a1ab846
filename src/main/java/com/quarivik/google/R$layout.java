/*
 * Holds the layout id that MainActivity passes to setContentView.
 */
package com.quarivik.google;

public final class R$layout {
  public static int activity_main = 0x7f0b001c;

  private R$layout() {
  }

}
