/*
 * Saves and loads a single ServerConfiguration as encrypted JSON through FileStorage, under the
 * server config key.
 */
package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.model.ServerConfiguration;

public class ServerConfigurationStore {

  private final FileStorage storage;
  private final StorageKeys keys;

  public ServerConfigurationStore(FileStorage storage, StorageKeys keys) {
    this.storage = storage;
    this.keys = keys;
  }

  public synchronized void save(ServerConfiguration serverConfig) {
    storage.writeObject(keys.getServerConfigKey(), serverConfig);
  }

  /**
   * Never returns null: a missing file, or one that fails to read or parse, yields a new default
   * ServerConfiguration, so exists is the way to learn whether a file is present.
   */
  public synchronized ServerConfiguration load() {
    ServerConfiguration data = null;
    if (exists()) {
      data = storage.readObject(keys.getServerConfigKey(), ServerConfiguration.class);
    }

    return data == null ? new ServerConfiguration() : data;
  }

  public synchronized boolean exists() {
    return storage.exists(keys.getServerConfigKey());
  }

  public synchronized void delete() {
    storage.deleteFile(keys.getServerConfigKey());
  }
}
