package com.garlaro.hce_wallet.di;

import com.garlaro.hce_wallet.wsapi.WalletServerService;

import retrofit2.Retrofit;

/**
 * Delegates each get to NetworkModule.createWalletServerService; no value is cached here.
 */
public final class WalletServerServiceFactory implements dagger.internal.Factory<WalletServerService> {
  private final NetworkModule module;
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public WalletServerServiceFactory(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletServerService get() {
    return dagger.internal.Preconditions.checkNotNull(module.createWalletServerService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WalletServerServiceFactory create(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new WalletServerServiceFactory(module, retrofitProvider);
  }
}
