package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.storage.FileStorage;

import javax.a.a_2;

/**
 * Each b() call builds a new SequenceCounter from one b() call on each argument; nothing is
 * cached.
 */
public final class SequenceCounterFactory implements a.a.b_2<SequenceCounter> {
  private final a_2<FileStorage> storageProvider;

  private final a_2<StorageKeys> keysProvider;

  public SequenceCounterFactory(a_2<FileStorage> storageProvider,
      a_2<StorageKeys> keysProvider) {
    this.storageProvider = storageProvider;
    this.keysProvider = keysProvider;
  }

  @Override
  public SequenceCounter b() {
    return newInstance(storageProvider, keysProvider);
  }

  /**
   * Both arguments have b() called exactly once, storage first.
   */
  public static SequenceCounter newInstance(a_2<FileStorage> storage,
      a_2<StorageKeys> keys) {
    return new SequenceCounter(storage.b(), keys.b());
  }

  public static SequenceCounterFactory create(a_2<FileStorage> storageProvider,
      a_2<StorageKeys> keysProvider) {
    return new SequenceCounterFactory(storageProvider, keysProvider);
  }
}
