/*
 * Factory for all public keys in the keystore asset named by the JWT prefix: get resolves the
 * Context and WalletConfig providers and passes them, with the module, to
 * AppModule.loadPublicKeys.
 */
package com.garlaro.hce_wallet.di;

import android.content.Context;

import java.security.PublicKey;
import java.util.List;

public final class PublicKeyListFactory
    implements dagger.internal.Factory<List<PublicKey>> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<WalletConfig> configProvider;

  public PublicKeyListFactory(
      AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WalletConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public List<PublicKey> b() {
    return get();
  }

  public List<PublicKey> get() {
    return provide(module, contextProvider, configProvider);
  }

  public static List<PublicKey> provide(
      AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<WalletConfig> configProvider) {
    // Both providers are resolved on every call, so each get reopens the keystore and builds a new
    // list.
    return provideChecked(module, contextProvider.get(), configProvider.get());
  }

  public static PublicKeyListFactory create(
      AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WalletConfig> configProvider) {
    return new PublicKeyListFactory(module, contextProvider, configProvider);
  }

  public static List<PublicKey> provideChecked(
      AppModule module, Context context, WalletConfig config) {
    // An empty keystore yields an empty list, which passes; only a load failure, reported as null,
    // makes this throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.loadPublicKeys(context, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
