package com.garlaro.hce_wallet.di;

import com.garlaro.hce_wallet.wsapi.AuthInterceptor;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * Delegates each get to NetworkModule.createHttpClient; no value is cached here.
 */
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final NetworkModule module;
  private final javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider;
  private final javax.inject.Provider<CertificatePinner> certificatePinnerProvider;
  private final javax.inject.Provider<AuthInterceptor> authInterceptorProvider;

  public OkHttpClientFactory(NetworkModule module, javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider, javax.inject.Provider<CertificatePinner> certificatePinnerProvider, javax.inject.Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return dagger.internal.Preconditions.checkNotNull(module.createHttpClient(sslSocketFactoryProvider.get(), certificatePinnerProvider.get(), authInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(NetworkModule module, javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider, javax.inject.Provider<CertificatePinner> certificatePinnerProvider, javax.inject.Provider<AuthInterceptor> authInterceptorProvider) {
    return new OkHttpClientFactory(module, sslSocketFactoryProvider, certificatePinnerProvider, authInterceptorProvider);
  }
}
