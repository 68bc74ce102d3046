/*
 * Creates CardStatusSyncUseCase objects for the injection graph. get() delegates to newInstance(),
 * which builds the use case with its no-argument constructor. It then fills the shared base-class
 * fields through BaseUseCaseSetters and the class's own server service and card store through
 * CardStatusSyncInjector. The stored state, session manager, server service and card store are
 * resolved once per call, while the ResetWalletUseCase provider itself is handed over unresolved.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CardStatusSyncUseCaseFactory implements Factory<CardStatusSyncUseCase> {
  private final Provider<OnboardingState> storedStateProvider;
  private final Provider<SessionManager> stateProvider;
  /**
   * Kept as a Provider and passed on as such, so no ResetWalletUseCase is built while this factory
   * creates the use case.
   */
  private final Provider<ResetWalletUseCase> resultProvider;
  private final Provider<WalletServerService> serverServiceProvider;
  private final Provider<CardStore> cardStoreProvider;
  @Override
  public CardStatusSyncUseCase get() {
    return newInstance();
  }
  public CardStatusSyncUseCaseFactory(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider, Provider<WalletServerService> serverServiceProvider, Provider<CardStore> cardStoreProvider) {
    this.storedStateProvider = storedStateProvider;
    this.stateProvider = stateProvider;
    this.resultProvider = resultProvider;
    this.serverServiceProvider = serverServiceProvider;
    this.cardStoreProvider = cardStoreProvider;
  }
  public CardStatusSyncUseCase newInstance() {
    return newInstance(storedStateProvider, stateProvider, resultProvider, serverServiceProvider, cardStoreProvider);
  }
  /**
   * Every provider except the reset one is resolved here, so each use case gets the instances the
   * providers return at that moment.
   */
  public static CardStatusSyncUseCase newInstance(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider, Provider<WalletServerService> serverServiceProvider, Provider<CardStore> cardStoreProvider) {
    CardStatusSyncUseCase instance = new CardStatusSyncUseCase();
    BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
    BaseUseCaseSetters.setState(instance, stateProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resultProvider);
    CardStatusSyncInjector.setServerService(instance, serverServiceProvider.get());
    CardStatusSyncInjector.setCardStore(instance, cardStoreProvider.get());
    return instance;
  }
  /**
   * Static entry point that wraps the five providers in a new factory; the argument order must
   * match the constructor's.
   */
  public static CardStatusSyncUseCaseFactory create(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider, Provider<WalletServerService> serverServiceProvider, Provider<CardStore> cardStoreProvider) {
    return new CardStatusSyncUseCaseFactory(storedStateProvider, stateProvider, resultProvider, serverServiceProvider, cardStoreProvider);
  }
}
