/*
 * Creates LogoutUseCase instances through the dagger Factory interface. Each get builds a new use
 * case and sets its wallet server service from a new provider call, through
 * LogoutUseCaseMembersInjector.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogoutUseCaseFactory implements Factory<LogoutUseCase> {
  private final Provider<WalletServerService> walletServerServiceProvider;

  public LogoutUseCaseFactory(Provider<WalletServerService> walletServerServiceProvider) {
    this.walletServerServiceProvider = walletServerServiceProvider;
  }

  @Override
  public LogoutUseCase get() {
    return createInstance(walletServerServiceProvider);
  }

  public static LogoutUseCase createInstance(
      Provider<WalletServerService> walletServerServiceProvider) {
    // No token is set here; callers must call setToken on the returned instance.
    LogoutUseCase instance = new LogoutUseCase();
    LogoutUseCaseMembersInjector.setWalletServerService(instance, walletServerServiceProvider.get());
    return instance;
  }

  public static LogoutUseCaseFactory newFactory(
      Provider<WalletServerService> walletServerServiceProvider) {
    return new LogoutUseCaseFactory(walletServerServiceProvider);
  }
}
