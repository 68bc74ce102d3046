/*
 * Dagger Factory producing a new WalletStateImpl on every get. FileStorage and StorageKeys are
 * resolved from their providers when the object is built. The card store, plugin and settings
 * providers are passed through unresolved, so WalletStateImpl fetches them only when one of its
 * queries needs them. The static create and newInstance methods give the same construction without
 * a factory instance.
 */
package com.garlaro.hce_wallet.state.stored.impl;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletStateImplFactory implements Factory<WalletStateImpl> {

  private final Provider<FileStorage> storageProvider;
  private final Provider<CardStore> cardRepositoryProvider;
  private final Provider<SeitcPlugin> pluginManagerProvider;
  private final Provider<WalletSettingsStore> settingsProvider;
  private final Provider<StorageKeys> storageKeysProvider;

  /**
   * Only stores the providers; nothing is resolved until get or provideWalletState is called.
   */
  public WalletStateImplFactory(Provider<FileStorage> storageProvider, Provider<CardStore> cardRepositoryProvider, Provider<SeitcPlugin> pluginManagerProvider, Provider<WalletSettingsStore> settingsProvider, Provider<StorageKeys> storageKeysProvider) {
    this.storageProvider = storageProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.settingsProvider = settingsProvider;
    this.storageKeysProvider = storageKeysProvider;
  }

  public WalletStateImpl provideWalletState() {
    return newInstance(storageProvider, cardRepositoryProvider, pluginManagerProvider, settingsProvider, storageKeysProvider);
  }

  @Override
  public WalletStateImpl get() {
    return provideWalletState();
  }

  public static WalletStateImpl newInstance(Provider<FileStorage> storageProvider, Provider<CardStore> cardRepositoryProvider, Provider<SeitcPlugin> pluginManagerProvider, Provider<WalletSettingsStore> settingsProvider, Provider<StorageKeys> storageKeysProvider) {
    // Passing three providers instead of their values defers those lookups, so building a
    // WalletStateImpl does not resolve the card store, the plugin or the WalletSettingsStore.
    return new WalletStateImpl(storageProvider.get(), cardRepositoryProvider, pluginManagerProvider, settingsProvider, storageKeysProvider.get());
  }

  public static WalletStateImplFactory create(Provider<FileStorage> storageProvider, Provider<CardStore> cardRepositoryProvider, Provider<SeitcPlugin> pluginManagerProvider, Provider<WalletSettingsStore> settingsProvider, Provider<StorageKeys> storageKeysProvider) {
    return new WalletStateImplFactory(storageProvider, cardRepositoryProvider, pluginManagerProvider, settingsProvider, storageKeysProvider);
  }
}
