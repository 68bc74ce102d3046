package com.garlaro.hce_wallet.di;

import android.content.Context;

import okhttp3.CertificatePinner;

/**
 * Delegates each get to NetworkModule.createCertificatePinner; no value is cached here.
 */
public final class CertificatePinnerFactory implements dagger.internal.Factory<CertificatePinner> {
  private final NetworkModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<String> urlProvider;
  private final javax.inject.Provider<WalletConfig> configProvider;

  public CertificatePinnerFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> urlProvider, javax.inject.Provider<WalletConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.urlProvider = urlProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CertificatePinner get() {
    return dagger.internal.Preconditions.checkNotNull(module.createCertificatePinner(contextProvider.get(), urlProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CertificatePinnerFactory create(NetworkModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> urlProvider, javax.inject.Provider<WalletConfig> configProvider) {
    return new CertificatePinnerFactory(module, contextProvider, urlProvider, configProvider);
  }
}
