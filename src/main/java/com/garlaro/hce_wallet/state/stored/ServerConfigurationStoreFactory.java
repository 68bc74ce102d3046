package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.storage.FileStorage;

import javax.a.a_2;

/**
 * Each b() call builds a new ServerConfigurationStore from one b() call on each argument.
 */
public final class ServerConfigurationStoreFactory implements a.a.b_2<ServerConfigurationStore> {
  private final a_2<FileStorage> storageProvider;

  private final a_2<StorageKeys> keysProvider;

  public ServerConfigurationStoreFactory(a_2<FileStorage> storageProvider,
      a_2<StorageKeys> keysProvider) {
    this.storageProvider = storageProvider;
    this.keysProvider = keysProvider;
  }

  @Override
  public ServerConfigurationStore b() {
    return newInstance(storageProvider, keysProvider);
  }

  /**
   * Both arguments have b() called exactly once, storage first.
   */
  public static ServerConfigurationStore newInstance(a_2<FileStorage> storage,
      a_2<StorageKeys> keys) {
    return new ServerConfigurationStore(storage.b(), keys.b());
  }

  public static ServerConfigurationStoreFactory create(a_2<FileStorage> storageProvider,
      a_2<StorageKeys> keysProvider) {
    return new ServerConfigurationStoreFactory(storageProvider, keysProvider);
  }
}
