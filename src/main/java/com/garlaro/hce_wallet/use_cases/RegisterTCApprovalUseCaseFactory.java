/*
 * Builds RegisterTCApprovalUseCase instances: get() delegates to create, which makes a new use
 * case per call and fills its base-class and own fields from the five providers. The correlation
 * ID is not injected, so callers must set it on each instance themselves.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterTCApprovalUseCaseFactory implements Factory<RegisterTCApprovalUseCase> {
  private Provider<OnboardingState> onboardingStateProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ResetWalletUseCase> resetWalletUseCaseProvider;

  private Provider<WalletServerService> walletServerProvider;

  private Provider<CardStore> cardStoreProvider;

  public RegisterTCApprovalUseCaseFactory(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<WalletServerService> walletServerProvider,
      Provider<CardStore> cardStoreProvider) {
    this.onboardingStateProvider = onboardingStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resetWalletUseCaseProvider = resetWalletUseCaseProvider;
    this.walletServerProvider = walletServerProvider;
    this.cardStoreProvider = cardStoreProvider;
  }

  /**
   * Each call yields a new use case, so a correlation ID set on one instance is not seen by the
   * next.
   */
  @Override
  public RegisterTCApprovalUseCase get() {
    return create(
        onboardingStateProvider,
        sessionManagerProvider,
        resetWalletUseCaseProvider,
        walletServerProvider,
        cardStoreProvider);
  }

  /**
   * Resolves every provider except the ResetWalletUseCase one, which is stored as a provider.
   */
  public static RegisterTCApprovalUseCase create(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<WalletServerService> walletServerProvider,
      Provider<CardStore> cardStoreProvider) {
    RegisterTCApprovalUseCase instance = new RegisterTCApprovalUseCase();
    BaseUseCaseSetters.setStoredState(instance, onboardingStateProvider.get());
    BaseUseCaseSetters.setState(instance, sessionManagerProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resetWalletUseCaseProvider);
    RegisterTCApprovalUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    RegisterTCApprovalUseCaseInjector.setCardStore(instance, cardStoreProvider.get());
    return instance;
  }

  /**
   * Returns a bare use case with no fields set: walletServer, cardStore and base-class fields stay
   * null until set elsewhere, so doWork would reach a null walletServer.
   */
  public static RegisterTCApprovalUseCase newInstance() {
    return new RegisterTCApprovalUseCase();
  }
}
