/*
 * Dagger Factory that builds a new WalletSettingsImpl on every get call, resolving the FileStorage
 * and StorageKeys providers at that moment. The static create and newInstance methods offer the
 * same construction without needing a factory instance.
 */
package com.garlaro.hce_wallet.state.stored.impl;

import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.StorageKeys;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletSettingsImplFactory implements Factory<WalletSettingsImpl> {

  private final Provider<FileStorage> storageProvider;
  private final Provider<StorageKeys> storageKeysProvider;

  public WalletSettingsImplFactory(Provider<FileStorage> storageProvider, Provider<StorageKeys> storageKeysProvider) {
    this.storageProvider = storageProvider;
    this.storageKeysProvider = storageKeysProvider;
  }

  public WalletSettingsImpl provideWalletSettingsImpl() {
    return newInstance(storageProvider, storageKeysProvider);
  }

  @Override
  public WalletSettingsImpl get() {
    return provideWalletSettingsImpl();
  }

  public static WalletSettingsImpl newInstance(Provider<FileStorage> storageProvider, Provider<StorageKeys> storageKeysProvider) {
    // Both providers are read here, so each call triggers a fresh settings load from storage
    // inside the WalletSettingsImpl constructor.
    return new WalletSettingsImpl(storageProvider.get(), storageKeysProvider.get());
  }

  public static WalletSettingsImplFactory create(Provider<FileStorage> storageProvider, Provider<StorageKeys> storageKeysProvider) {
    return new WalletSettingsImplFactory(storageProvider, storageKeysProvider);
  }
}
