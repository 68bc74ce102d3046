/*
 * Produces DigitizationStatusUseCase instances for injection. get() builds the use case with its
 * no-argument constructor. It then sets the base fields through BaseUseCaseSetters and the server
 * service and card store through DigitizationStatusInjector. Each provider is resolved once per
 * call except the ResetWalletUseCase one, which is passed on as is. The digitization id is left
 * for the caller to set.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DigitizationStatusUseCaseFactory implements Factory<DigitizationStatusUseCase> {
  private Provider<OnboardingState> storedStateProvider;
  private Provider<SessionManager> stateProvider;
  /**
   * Kept as a Provider and passed on unresolved.
   */
  private Provider<ResetWalletUseCase> resultProvider;
  private Provider<WalletServerService> serverServiceProvider;
  private Provider<CardStore> cardStoreProvider;

  public DigitizationStatusUseCaseFactory(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider, Provider<WalletServerService> serverServiceProvider, Provider<CardStore> cardStoreProvider) {
    this.storedStateProvider = storedStateProvider;
    this.stateProvider = stateProvider;
    this.resultProvider = resultProvider;
    this.serverServiceProvider = serverServiceProvider;
    this.cardStoreProvider = cardStoreProvider;
  }

  @Override
  public DigitizationStatusUseCase get() {
    return newInstance();
  }
  public DigitizationStatusUseCase newInstance() {
    return newInstance(storedStateProvider, stateProvider, resultProvider, serverServiceProvider, cardStoreProvider);
  }
  /**
   * The server service and card store are set after the base fields; fetchDigitizationStatus
   * dereferences both, so they must be present before it runs.
   */
  public static DigitizationStatusUseCase newInstance(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider, Provider<WalletServerService> serverServiceProvider, Provider<CardStore> cardStoreProvider) {
    DigitizationStatusUseCase instance = new DigitizationStatusUseCase();
    BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
    BaseUseCaseSetters.setState(instance, stateProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resultProvider);
    DigitizationStatusInjector.setServerService(instance, serverServiceProvider.get());
    DigitizationStatusInjector.setCardStore(instance, cardStoreProvider.get());
    return instance;
  }
  /**
   * Returns a use case straight from its constructor with nothing injected; callers that need a
   * working instance use get() instead.
   */
  public static DigitizationStatusUseCase create() {
    return new DigitizationStatusUseCase();
  }
}
