package com.garlaro.hce_wallet.di;

import android.content.Context;

import javax.net.ssl.SSLSocketFactory;

/**
 * Delegates each get to NetworkModule.createSslSocketFactory; no value is cached here.
 */
public final class SslSocketFactoryFactory implements dagger.internal.Factory<SSLSocketFactory> {
  private final NetworkModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<WalletConfig> configProvider;

  public SslSocketFactoryFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<WalletConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SSLSocketFactory get() {
    return dagger.internal.Preconditions.checkNotNull(module.createSslSocketFactory(contextProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SslSocketFactoryFactory create(NetworkModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<WalletConfig> configProvider) {
    return new SslSocketFactoryFactory(module, contextProvider, configProvider);
  }
}
