/*
 * Holds integer ids of two XML resources for backup and data extraction rules.
 */
package com.quarivik.google;

public final class R$xml {
  public static int backup_rules = 0x7f110001;

  public static int data_extraction_rules = 0x7f110003;

  private R$xml() {
  }

}
