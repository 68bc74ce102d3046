/*
 * Dagger factory for ServerConfigurationStore that keeps the storage and key providers and
 * resolves them only when get is called, handing the results to the store's constructor.
 */
package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.storage.FileStorage;

import javax.inject.Provider;

/**
 * Each get() call builds a new ServerConfigurationStore from one get() call on each argument.
 */
public final class ServerConfigurationStoreFactory implements dagger.internal.Factory<ServerConfigurationStore> {
  /**
   * Held unresolved, so each get can receive a different FileStorage if the provider returns new
   * ones.
   */
  private final Provider<FileStorage> storageProvider;

  private final Provider<StorageKeys> keysProvider;

  public ServerConfigurationStoreFactory(Provider<FileStorage> storageProvider,
      Provider<StorageKeys> keysProvider) {
    this.storageProvider = storageProvider;
    this.keysProvider = keysProvider;
  }

  @Override
  public ServerConfigurationStore get() {
    return newInstance(storageProvider, keysProvider);
  }

  /**
   * Both arguments have get() called exactly once, storage first.
   */
  public static ServerConfigurationStore newInstance(Provider<FileStorage> storage,
      Provider<StorageKeys> keys) {
    return new ServerConfigurationStore(storage.get(), keys.get());
  }

  /**
   * Only wraps the two providers; neither is called until get.
   */
  public static ServerConfigurationStoreFactory create(Provider<FileStorage> storageProvider,
      Provider<StorageKeys> keysProvider) {
    return new ServerConfigurationStoreFactory(storageProvider, keysProvider);
  }
}
