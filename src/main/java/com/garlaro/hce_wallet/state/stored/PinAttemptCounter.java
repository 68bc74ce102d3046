/*
 * Keeps the PIN attempt count in one encrypted file, stored as a decimal string through
 * FileStorage; every method is synchronized on the counter.
 */
package com.garlaro.hce_wallet.state.stored;

import android.text.TextUtils;

import com.garlaro.hce_wallet.state.storage.FileStorage;

public class PinAttemptCounter {

  private final FileStorage storage;
  private final StorageKeys keys;

  public PinAttemptCounter(FileStorage storage, StorageKeys keys) {
    super();
    this.storage = storage;
    this.keys = keys;
  }

  public synchronized void setAttempts(int attempts) {
    storage.writeObject(keys.getPinAttemptsKey(), String.valueOf(attempts));
  }

  public synchronized boolean hasAttempts() {
    return storage.exists(keys.getPinAttemptsKey());
  }

  /**
   * A missing file, unreadable data, an empty string or non-numeric text all give 0, so
   * hasAttempts is the way to tell an unset counter from a stored zero.
   */
  public synchronized int getAttempts() {
    String attempts = storage.readObject(keys.getPinAttemptsKey(), String.class);

    if (TextUtils.isEmpty(attempts)) {
      return 0;
    } else {
      try {
        return Integer.parseInt(attempts);
      } catch (NumberFormatException nan) {
        return 0;
      }
    }
  }

  public synchronized void clearAttempts() {
    storage.deleteFile(keys.getPinAttemptsKey());
  }

}
