/*
 * Builds ChangeCardVisibilityUseCase instances. The first three providers feed the use case's
 * constructor, and the other three are applied through BaseUseCaseSetters. get passes all six to
 * the static create, so each get resolves the providers again and returns a new instance.
 * newInstance only runs the constructor.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangeCardVisibilityUseCaseFactory implements Factory<ChangeCardVisibilityUseCase> {
  private Provider<WalletServerService> walletServerProvider;
  private Provider<CardStore> cardStoreProvider;
  private Provider<ServerConfigurationStore> settingsProvider;
  private Provider<OnboardingState> walletStoreProvider;
  private Provider<SessionManager> stateProvider;
  private Provider<ResetWalletUseCase> requestProvider;

  public ChangeCardVisibilityUseCaseFactory(Provider<WalletServerService> walletServerProvider, Provider<CardStore> cardStoreProvider, Provider<ServerConfigurationStore> settingsProvider, Provider<OnboardingState> walletStoreProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> requestProvider) {
    this.walletServerProvider = walletServerProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.settingsProvider = settingsProvider;
    this.walletStoreProvider = walletStoreProvider;
    this.stateProvider = stateProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public ChangeCardVisibilityUseCase get() {
    return create(walletServerProvider, cardStoreProvider, settingsProvider, walletStoreProvider, stateProvider, requestProvider);
  }

  public static ChangeCardVisibilityUseCase create(
      Provider<WalletServerService> walletServerProvider, 
      Provider<CardStore> cardStoreProvider, 
      Provider<ServerConfigurationStore> settingsProvider, 
      Provider<OnboardingState> walletStoreProvider, 
      Provider<SessionManager> stateProvider, 
      Provider<ResetWalletUseCase> requestProvider) {
    // The stored state and session state are resolved immediately. The ResetWalletUseCase provider
    // itself is handed over, so no ResetWalletUseCase is built at this point.
    ChangeCardVisibilityUseCase instance = new ChangeCardVisibilityUseCase(walletServerProvider.get(), cardStoreProvider.get(), settingsProvider.get());
    BaseUseCaseSetters.setStoredState(instance, walletStoreProvider.get());
    BaseUseCaseSetters.setState(instance, stateProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, requestProvider);
    return instance;
  }

  /**
   * Unlike create, this makes none of the three BaseUseCaseSetters calls, so a caller that needs
   * that base-class state must apply those setters itself.
   */
  public static ChangeCardVisibilityUseCase newInstance(
      WalletServerService walletServer, 
      CardStore cardStore, 
      ServerConfigurationStore settings) {
    return new ChangeCardVisibilityUseCase(walletServer, cardStore, settings);
  }
}
