package com.garlaro.hce_wallet.di;

import android.content.Context;

import java.security.PublicKey;
import java.util.List;

/**
 * Fetches the context and config on every get, so each call reopens the keystore asset and
 * rebuilds the whole list.
 */
public final class PublicKeyListFactory
    implements a.a.b_2<List<PublicKey>> {
  private final AppModule module;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<WalletConfig> configProvider;

  public PublicKeyListFactory(
      AppModule module,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<WalletConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public List<PublicKey> b() {
    return get();
  }

  public List<PublicKey> get() {
    return provide(module, contextProvider, configProvider);
  }

  public static List<PublicKey> provide(
      AppModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<WalletConfig> configProvider) {
    return provideChecked(module, contextProvider.b(), configProvider.b());
  }

  public static PublicKeyListFactory create(
      AppModule module,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<WalletConfig> configProvider) {
    return new PublicKeyListFactory(module, contextProvider, configProvider);
  }

  public static List<PublicKey> provideChecked(
      AppModule module, Context context, WalletConfig config) {
    // loadPublicKeys gives null on any failure and an empty list when the keystore has no entries.
    return a.a.d.a(module.loadPublicKeys(context, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
