package com.garlaro.hce_wallet.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Delegates each get to NetworkModule.createRetrofit; no value is cached here.
 */
public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;
  private final javax.inject.Provider<OkHttpClient> clientProvider;
  private final javax.inject.Provider<String> baseUrlProvider;
  private final javax.inject.Provider<ObjectMapper> mapperProvider;

  public RetrofitFactory(NetworkModule module, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Retrofit get() {
    return dagger.internal.Preconditions.checkNotNull(module.createRetrofit(clientProvider.get(), baseUrlProvider.get(), mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(NetworkModule module, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<ObjectMapper> mapperProvider) {
    return new RetrofitFactory(module, clientProvider, baseUrlProvider, mapperProvider);
  }
}
