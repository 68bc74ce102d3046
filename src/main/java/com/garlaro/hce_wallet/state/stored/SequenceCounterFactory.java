package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.storage.FileStorage;

import javax.inject.Provider;

/**
 * Each get() call builds a new SequenceCounter from one get() call on each argument; nothing is
 * cached.
 */
public final class SequenceCounterFactory implements dagger.internal.Factory<SequenceCounter> {
  private final Provider<FileStorage> storageProvider;

  private final Provider<StorageKeys> keysProvider;

  public SequenceCounterFactory(Provider<FileStorage> storageProvider,
      Provider<StorageKeys> keysProvider) {
    this.storageProvider = storageProvider;
    this.keysProvider = keysProvider;
  }

  @Override
  public SequenceCounter get() {
    return newInstance(storageProvider, keysProvider);
  }

  /**
   * Both arguments have get() called exactly once, storage first.
   */
  public static SequenceCounter newInstance(Provider<FileStorage> storage,
      Provider<StorageKeys> keys) {
    return new SequenceCounter(storage.get(), keys.get());
  }

  public static SequenceCounterFactory create(Provider<FileStorage> storageProvider,
      Provider<StorageKeys> keysProvider) {
    return new SequenceCounterFactory(storageProvider, keysProvider);
  }
}
