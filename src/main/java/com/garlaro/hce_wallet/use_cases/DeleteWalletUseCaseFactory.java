/*
 * Builds DeleteWalletUseCase instances via the no-argument constructor. Base state is set through
 * BaseUseCaseSetters, and the server and reset use case through DeleteWalletUseCaseInjector. get
 * forwards its four providers to the static create, so each get resolves them again and returns a
 * new instance.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteWalletUseCaseFactory implements Factory<DeleteWalletUseCase> {
  private Provider<OnboardingState> pinStoreProvider;
  private Provider<SessionManager> stateProvider;
  private Provider<ResetWalletUseCase> resetWalletProvider;
  private Provider<WalletServerService> walletServerProvider;

  public DeleteWalletUseCaseFactory(Provider<OnboardingState> pinStoreProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resetWalletProvider, Provider<WalletServerService> walletServerProvider) {
    this.pinStoreProvider = pinStoreProvider;
    this.stateProvider = stateProvider;
    this.resetWalletProvider = resetWalletProvider;
    this.walletServerProvider = walletServerProvider;
  }

  @Override
  public DeleteWalletUseCase get() {
    return create(pinStoreProvider, stateProvider, resetWalletProvider, walletServerProvider);
  }

  public static DeleteWalletUseCase create(
      Provider<OnboardingState> pinStoreProvider, 
      Provider<SessionManager> stateProvider, 
      Provider<ResetWalletUseCase> resetWalletProvider, 
      Provider<WalletServerService> walletServerProvider) {
    DeleteWalletUseCase instance = new DeleteWalletUseCase();
    BaseUseCaseSetters.setStoredState(instance, pinStoreProvider.get());
    BaseUseCaseSetters.setState(instance, stateProvider.get());
    // The ResetWalletUseCase provider serves twice: the base setter receives it unresolved, and
    // below it is resolved into the instance that deleteWallet calls.
    BaseUseCaseSetters.setActivationProvider(instance, resetWalletProvider);
    DeleteWalletUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    DeleteWalletUseCaseInjector.setResetWalletUseCase(instance, resetWalletProvider.get());
    return instance;
  }

  /**
   * Leaves walletServer and resetWalletUseCase null, so deleteWallet cannot run until both are
   * injected.
   */
  public static DeleteWalletUseCase newInstance() {
    return new DeleteWalletUseCase();
  }
}
