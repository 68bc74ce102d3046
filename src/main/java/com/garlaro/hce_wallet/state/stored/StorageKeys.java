/*
 * Supplies the fixed file names, prefixes and suffixes under which state is kept in storage; every
 * getter returns a constant literal.
 */
package com.garlaro.hce_wallet.state.stored;

public class StorageKeys {

  public String getAppStateKey() {
    return "aps";
  }

  public String getTmsSuffix() {
    return ".tms";
  }

  public String getCardSuffix() {
    return ".crd";
  }

  public String getTransactionCounterPrefix() {
    return "tc_";
  }

  public String getWalletCounterKey() {
    return "wc";
  }

  public String getCardRegistryKey() {
    return "cr";
  }

  public String getConfigKey() {
    return "co";
  }

  public String getWalletStateKey() {
    return "ws";
  }

  /**
   * Differs from getLastSyncKey's value only by the trailing 2; keep the two distinct so they
   * never name the same file.
   */
  public String getSequenceKey() {
    return "ls2";
  }

  public String getPinAttemptsKey() {
    return "wt";
  }

  public String getServerConfigKey() {
    return "sc";
  }

  public String getCardBackupKey() {
    return "cb";
  }

  public String getRhcKey() {
    return "rhc";
  }

  public String getLastSyncKey() {
    return "ls";
  }
}
