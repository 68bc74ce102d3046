/*
 * Creates a new DeviceFingerprint on each get() by calling each of five providers once and writing
 * the results into its fields through DeviceFingerprintInjector. The static provideInstance does
 * the work; get() and createInstance() forward to it, and the static create() only builds the
 * factory. No instance is cached, so two get() calls yield separate objects that share only what
 * the providers themselves return.
 */
package com.garlaro.hce_wallet.state;

import android.content.Context;

import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.utils.CryptoUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceFingerprintFactory implements Factory<DeviceFingerprint> {
  /**
   * Providers are held unresolved until a fingerprint is built, so constructing the factory
   * requires none of the dependencies to exist yet.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WalletConfig> settingsProvider;

  private final Provider<CryptoUtils> hashUtilProvider;

  private final Provider<UserIdProvider> userIdProviderProvider;

  private final Provider<WalletSettingsStore> storedSettingsProvider;

  public DeviceFingerprintFactory(
      Provider<Context> contextProvider,
      Provider<WalletConfig> settingsProvider,
      Provider<CryptoUtils> hashUtilProvider,
      Provider<UserIdProvider> userIdProviderProvider,
      Provider<WalletSettingsStore> storedSettingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.hashUtilProvider = hashUtilProvider;
    this.userIdProviderProvider = userIdProviderProvider;
    this.storedSettingsProvider = storedSettingsProvider;
  }

  @Override public DeviceFingerprint get() {
    return createInstance();
  }

  public DeviceFingerprint createInstance() {
    return provideInstance(contextProvider, settingsProvider, hashUtilProvider, userIdProviderProvider, storedSettingsProvider);
  }

  public static DeviceFingerprint provideInstance(
      Provider<Context> contextProvider,
      Provider<WalletConfig> settingsProvider,
      Provider<CryptoUtils> hashUtilProvider,
      Provider<UserIdProvider> userIdProviderProvider,
      Provider<WalletSettingsStore> storedSettingsProvider) {
    // Each setter is a plain field assignment and DeviceFingerprint reads none of them before
    // buildFingerprint, so their order does not matter.
    DeviceFingerprint instance = new DeviceFingerprint();
    DeviceFingerprintInjector.setContext(instance, contextProvider.get());
    DeviceFingerprintInjector.setSettings(instance, settingsProvider.get());
    DeviceFingerprintInjector.setHashUtil(instance, hashUtilProvider.get());
    DeviceFingerprintInjector.setUserIdProvider(instance, userIdProviderProvider.get());
    DeviceFingerprintInjector.setStoredSettings(instance, storedSettingsProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring code, equivalent to calling the constructor.
   */
  public static DeviceFingerprintFactory create(
      Provider<Context> contextProvider,
      Provider<WalletConfig> settingsProvider,
      Provider<CryptoUtils> hashUtilProvider,
      Provider<UserIdProvider> userIdProviderProvider,
      Provider<WalletSettingsStore> storedSettingsProvider) {
    return new DeviceFingerprintFactory(contextProvider, settingsProvider, hashUtilProvider, userIdProviderProvider, storedSettingsProvider);
  }
}
