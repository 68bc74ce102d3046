package com.garlaro.hce_wallet.di;

import android.content.Context;

import java.security.PublicKey;

/**
 * Fetches the context and config from their providers on every get, so each call reloads the
 * keystore from assets.
 */
public final class PublicKeyFactory
    implements a.a.b_2<PublicKey> {
  private final AppModule module;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<WalletConfig> configProvider;

  public PublicKeyFactory(
      AppModule module,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<WalletConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PublicKey b() {
    return get();
  }

  public PublicKey get() {
    return provide(module, contextProvider, configProvider);
  }

  public static PublicKey provide(
      AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<WalletConfig> configProvider) {
    return provideChecked(module, contextProvider.b(), configProvider.b());
  }

  public static PublicKeyFactory create(
      AppModule module,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<WalletConfig> configProvider) {
    return new PublicKeyFactory(module, contextProvider, configProvider);
  }

  public static PublicKey provideChecked(
      AppModule module, Context context, WalletConfig config) {
    // loadPublicKey yields null on any load failure, and that null is what reaches this call.
    return a.a.d.a(module.loadPublicKey(context, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
