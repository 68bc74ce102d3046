/*
 * Hands out increasing integers and stores the last one issued in an encrypted file, so the
 * sequence continues across restarts.
 */
package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.storage.FileStorage;

public class SequenceCounter {

  private final FileStorage storage;
  private final StorageKeys keys;

  public SequenceCounter(FileStorage storage, StorageKeys keys) {
    this.storage = storage;
    this.keys = keys;
  }

  /**
   * Read, increment and write happen under this object's lock; with no file or an unreadable one
   * the count restarts from 0, so the first call, or the first after reset, returns 1.
   */
  public synchronized int next() {
    Integer lastSequence = null;

    if (storage.exists(keys.getSequenceKey())) {
      lastSequence = storage.readObject(keys.getSequenceKey(), Integer.class);
    }

    if (lastSequence == null) {
      lastSequence = 0;
    }

    int nextSequence = lastSequence + 1;
    storage.writeObject(keys.getSequenceKey(), nextSequence);

    return nextSequence;
  }

  public synchronized void reset() {
    storage.deleteFile(keys.getSequenceKey());
  }

}
