package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.storage.FileStorage;

import javax.inject.Provider;

/**
 * Each get() call builds a new PinAttemptCounter from one get() call on each argument; nothing is
 * cached.
 */
public final class PinAttemptCounterFactory implements dagger.internal.Factory<PinAttemptCounter> {
  private final Provider<FileStorage> storageProvider;

  private final Provider<StorageKeys> keysProvider;

  public PinAttemptCounterFactory(Provider<FileStorage> storageProvider,
      Provider<StorageKeys> keysProvider) {
    this.storageProvider = storageProvider;
    this.keysProvider = keysProvider;
  }

  @Override
  public PinAttemptCounter get() {
    return newInstance(storageProvider, keysProvider);
  }

  /**
   * Both arguments have get() called exactly once, storage first.
   */
  public static PinAttemptCounter newInstance(Provider<FileStorage> storage,
      Provider<StorageKeys> keys) {
    return new PinAttemptCounter(storage.get(), keys.get());
  }

  public static PinAttemptCounterFactory create(Provider<FileStorage> storageProvider,
      Provider<StorageKeys> keysProvider) {
    return new PinAttemptCounterFactory(storageProvider, keysProvider);
  }
}
