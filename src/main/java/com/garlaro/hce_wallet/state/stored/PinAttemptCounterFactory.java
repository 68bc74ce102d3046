package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.storage.FileStorage;

import javax.a.a_2;

/**
 * Each b() call builds a new PinAttemptCounter from one b() call on each argument; nothing is
 * cached.
 */
public final class PinAttemptCounterFactory implements a.a.b_2<PinAttemptCounter> {
  private final a_2<FileStorage> storageProvider;

  private final a_2<StorageKeys> keysProvider;

  public PinAttemptCounterFactory(a_2<FileStorage> storageProvider,
      a_2<StorageKeys> keysProvider) {
    this.storageProvider = storageProvider;
    this.keysProvider = keysProvider;
  }

  @Override
  public PinAttemptCounter b() {
    return newInstance(storageProvider, keysProvider);
  }

  /**
   * Both arguments have b() called exactly once, storage first.
   */
  public static PinAttemptCounter newInstance(a_2<FileStorage> storage,
      a_2<StorageKeys> keys) {
    return new PinAttemptCounter(storage.b(), keys.b());
  }

  public static PinAttemptCounterFactory create(a_2<FileStorage> storageProvider,
      a_2<StorageKeys> keysProvider) {
    return new PinAttemptCounterFactory(storageProvider, keysProvider);
  }
}
