/*
 * Keeps one in-memory WalletSettings object backed by a single storage entry under the
 * wallet-state key. The constructor loads it, getSettings hands out that same instance, and
 * saveSettings writes it back, so edits made through getSettings persist only once saveSettings
 * runs.
 */
package com.garlaro.hce_wallet.state.stored.impl;

import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.WalletSettings;

/**
 * Settings are loaded in the constructor. getSettings returns that same cached object, so callers'
 * changes reach storage only when saveSettings writes it.
 */
public class WalletSettingsImpl implements WalletSettingsStore {

  private final FileStorage storage;
  private       WalletSettings settings;
  private final StorageKeys storageKeys;

  public WalletSettingsImpl(final FileStorage storage, final StorageKeys storageKeys) {
    this.storage = storage;
    this.storageKeys = storageKeys;
    // Loading here means getSettings never returns null, even when nothing has been stored yet.
    loadSettings();
  }

  @Override
  public synchronized void resetSettings() {
    // Deletes the stored entry and then swaps in defaults; the new object reaches storage only if
    // saveSettings is called afterwards.
    this.storage.deleteFile(this.storageKeys.getWalletStateKey());
    this.settings = new WalletSettings();
  }

  @Override
  public WalletSettings getSettings() {
    return this.settings;
  }

  private synchronized void loadSettings() {
    if(this.storage.exists(this.storageKeys.getWalletStateKey())) {
      this.settings = this.storage.readObject(this.storageKeys.getWalletStateKey(), WalletSettings.class);
    }
    // Covers both a missing entry and a read that yields null, so either case falls back to a
    // default-constructed object.
    if(null == this.settings) {
      this.settings = new WalletSettings();
    }
  }

  @Override
  public synchronized void saveSettings() {
    this.storage.writeObject(this.storageKeys.getWalletStateKey(), this.settings);
  }
}
