/*
 * Builds a new UserIdProvider on each get(), resolving the plugin and stored settings from their
 * providers once and setting them through UserIdProviderInjector. provideInstance is static and
 * does the work, so wiring code can build an instance without a factory object; get() and
 * createInstance() forward to it, and create() only builds the factory.
 */
package com.garlaro.hce_wallet.state;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIdProviderFactory implements Factory<UserIdProvider> {
  private final Provider<SeitcPlugin> pluginProvider;

  private final Provider<WalletSettingsStore> storedProvider;

  public UserIdProviderFactory(
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletSettingsStore> storedProvider) {
    this.pluginProvider = pluginProvider;
    this.storedProvider = storedProvider;
  }

  @Override public UserIdProvider get() {
    return createInstance();
  }

  public UserIdProvider createInstance() {
    return provideInstance(pluginProvider, storedProvider);
  }

  public static UserIdProvider provideInstance(Provider<SeitcPlugin> pluginProvider, Provider<WalletSettingsStore> storedProvider) {
    UserIdProvider instance = new UserIdProvider();
    // Both fields must be set before return, because getUserId3 reads both.
    UserIdProviderInjector.setPlugin(instance, pluginProvider.get());
    UserIdProviderInjector.setStoredSettings(instance, storedProvider.get());
    return instance;
  }

  public static UserIdProviderFactory create(Provider<SeitcPlugin> pluginProvider, Provider<WalletSettingsStore> storedProvider) {
    return new UserIdProviderFactory(pluginProvider, storedProvider);
  }
}
