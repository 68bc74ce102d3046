/*
 * Factory for the public key from the primary keystore asset: get resolves the Context and
 * WalletConfig providers and passes them, with the module, to AppModule.loadPublicKey.
 */
package com.garlaro.hce_wallet.di;

import android.content.Context;

import java.security.PublicKey;

public final class PublicKeyFactory
    implements dagger.internal.Factory<PublicKey> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<WalletConfig> configProvider;

  public PublicKeyFactory(
      AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WalletConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public PublicKey b() {
    return get();
  }

  public PublicKey get() {
    return provide(module, contextProvider, configProvider);
  }

  public static PublicKey provide(
      AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<WalletConfig> configProvider) {
    // Both providers are resolved on every call, so each get reopens and reloads the keystore.
    return provideChecked(module, contextProvider.get(), configProvider.get());
  }

  public static PublicKeyFactory create(
      AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WalletConfig> configProvider) {
    return new PublicKeyFactory(module, contextProvider, configProvider);
  }

  public static PublicKey provideChecked(
      AppModule module, Context context, WalletConfig config) {
    // loadPublicKey returns null on any load failure, including an empty store, and this check
    // turns that into a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.loadPublicKey(context, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
