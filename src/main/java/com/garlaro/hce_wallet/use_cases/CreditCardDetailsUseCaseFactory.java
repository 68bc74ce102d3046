/*
 * Builds CreditCardDetailsUseCase instances for injection. Each request creates the use case with
 * its no-argument constructor and sets the base fields from the stored-state and session
 * providers. It hands over the ResetWalletUseCase provider unresolved and sets the server service
 * through CreditCardDetailsInjector. The card id is not part of this wiring and must be set on the
 * returned object.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CreditCardDetailsUseCaseFactory implements Factory<CreditCardDetailsUseCase> {
  private final Provider<OnboardingState> storedStateProvider;
  private final Provider<SessionManager> stateProvider;
  /**
   * Passed on as a Provider, so no ResetWalletUseCase is resolved while this factory builds the
   * use case.
   */
  private final Provider<ResetWalletUseCase> resultProvider;
  private final Provider<WalletServerService> serverServiceProvider;
  @Override
  public CreditCardDetailsUseCase get() {
    return newInstance();
  }
  public CreditCardDetailsUseCaseFactory(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider, Provider<WalletServerService> serverServiceProvider) {
    this.storedStateProvider = storedStateProvider;
    this.stateProvider = stateProvider;
    this.resultProvider = resultProvider;
    this.serverServiceProvider = serverServiceProvider;
  }
  public CreditCardDetailsUseCase newInstance() {
    return newInstance(storedStateProvider, stateProvider, resultProvider, serverServiceProvider);
  }
  /**
   * Every provider except the reset one is resolved once per call, so each use case gets the
   * instances the providers return at that moment.
   */
  public static CreditCardDetailsUseCase newInstance(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider, Provider<WalletServerService> serverServiceProvider) {
    CreditCardDetailsUseCase instance = new CreditCardDetailsUseCase();
    BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
    BaseUseCaseSetters.setState(instance, stateProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resultProvider);
    CreditCardDetailsInjector.setServerService(instance, serverServiceProvider.get());
    return instance;
  }
  /**
   * Creates a factory bound to the four providers, in constructor order.
   */
  public static CreditCardDetailsUseCaseFactory create(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider, Provider<WalletServerService> serverServiceProvider) {
    return new CreditCardDetailsUseCaseFactory(storedStateProvider, stateProvider, resultProvider, serverServiceProvider);
  }
}
