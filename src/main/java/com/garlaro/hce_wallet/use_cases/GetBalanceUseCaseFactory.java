/*
 * Creates GetBalanceUseCase instances. Each get() builds a new object, fills the base use case
 * fields through BaseUseCaseSetters, and fills the balance-specific fields through
 * GetBalanceUseCaseInjector. Plain dependencies are resolved at creation time, while the
 * ResetWalletUseCase, CardStatusSyncUseCase and ConfigurationUseCase providers are handed over
 * unresolved. A fresh instance per call matters because cardId and the retried flag live on the
 * instance.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBalanceUseCaseFactory implements Factory<GetBalanceUseCase> {
  private final Provider<OnboardingState> walletStoreProvider;

  private final Provider<SessionManager> stateManagerProvider;

  private final Provider<ResetWalletUseCase> resetUseCaseProvider;

  private final Provider<WalletServerService> serverProvider;

  private final Provider<CardStore> cardStoreProvider;

  private final Provider<ServerConfigurationStore> configStoreProvider;

  /**
   * GetBalanceUseCase calls get() on this provider only when the server demands a card status
   * update, so that use case is built only on that path.
   */
  private final Provider<CardStatusSyncUseCase> updateCardStatusProvider;

  /**
   * Resolved only when no server configuration is stored yet.
   */
  private final Provider<ConfigurationUseCase> syncCardsProvider;

  /**
   * Only stores the eight providers; none of them is resolved until get() runs.
   */
  public GetBalanceUseCaseFactory(Provider<OnboardingState> walletStoreProvider, Provider<SessionManager> stateManagerProvider, Provider<ResetWalletUseCase> resetUseCaseProvider, Provider<WalletServerService> serverProvider, Provider<CardStore> cardStoreProvider, Provider<ServerConfigurationStore> configStoreProvider, Provider<CardStatusSyncUseCase> updateCardStatusProvider, Provider<ConfigurationUseCase> syncCardsProvider) {
    this.walletStoreProvider = walletStoreProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.resetUseCaseProvider = resetUseCaseProvider;
    this.serverProvider = serverProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.updateCardStatusProvider = updateCardStatusProvider;
    this.syncCardsProvider = syncCardsProvider;
  }

  @Override
  public GetBalanceUseCase get() {
    return newInstance(walletStoreProvider, stateManagerProvider, resetUseCaseProvider, serverProvider, cardStoreProvider, configStoreProvider, updateCardStatusProvider, syncCardsProvider);
  }

  public static GetBalanceUseCase newInstance(Provider<OnboardingState> walletStoreProvider, Provider<SessionManager> stateManagerProvider, Provider<ResetWalletUseCase> resetUseCaseProvider, Provider<WalletServerService> serverProvider, Provider<CardStore> cardStoreProvider, Provider<ServerConfigurationStore> configStoreProvider, Provider<CardStatusSyncUseCase> updateCardStatusProvider, Provider<ConfigurationUseCase> syncCardsProvider) {
    // Providers for direct values have get() called once here, so the instance holds whatever
    // objects they return at this moment.
    GetBalanceUseCase instance = new GetBalanceUseCase();
    BaseUseCaseSetters.setStoredState(instance, walletStoreProvider.get());
    BaseUseCaseSetters.setState(instance, stateManagerProvider.get());
    // The reset use case provider is passed on as a provider rather than resolved, so
    // ResetWalletUseCase is not built unless the base use case asks for it.
    BaseUseCaseSetters.setActivationProvider(instance, resetUseCaseProvider);
    GetBalanceUseCaseInjector.setServer(instance, serverProvider.get());
    GetBalanceUseCaseInjector.setCardStore(instance, cardStoreProvider.get());
    GetBalanceUseCaseInjector.setConfigStore(instance, configStoreProvider.get());
    GetBalanceUseCaseInjector.setUpdateCardStatusProvider(instance, updateCardStatusProvider);
    GetBalanceUseCaseInjector.setSyncCardsProvider(instance, syncCardsProvider);
    return instance;
  }

  /**
   * Static wrapper around the constructor that holds the same eight providers for later get()
   * calls.
   */
  public static GetBalanceUseCaseFactory createFactory(Provider<OnboardingState> walletStoreProvider, Provider<SessionManager> stateManagerProvider, Provider<ResetWalletUseCase> resetUseCaseProvider, Provider<WalletServerService> serverProvider, Provider<CardStore> cardStoreProvider, Provider<ServerConfigurationStore> configStoreProvider, Provider<CardStatusSyncUseCase> updateCardStatusProvider, Provider<ConfigurationUseCase> syncCardsProvider) {
    return new GetBalanceUseCaseFactory(walletStoreProvider, stateManagerProvider, resetUseCaseProvider, serverProvider, cardStoreProvider, configStoreProvider, updateCardStatusProvider, syncCardsProvider);
  }

  /**
   * Returns an instance with no dependencies and no card id; loadBalance on it throws
   * NullPointerException when it reaches configStore.
   */
  public static GetBalanceUseCase createEmpty() {
    return new GetBalanceUseCase();
  }
}
