/*
 * Builds DeleteCardUseCase instances through the no-argument constructor. Base-class state is set
 * with BaseUseCaseSetters, and the server and card store with DeleteCardUseCaseInjector. get
 * passes the five providers to the static create, which resolves them afresh on every call. The
 * ResetWalletUseCase provider is handed over unresolved, while the others are resolved at once.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteCardUseCaseFactory implements Factory<DeleteCardUseCase> {
  private Provider<OnboardingState> pinStoreProvider;
  private Provider<SessionManager> stateProvider;
  private Provider<ResetWalletUseCase> resetWalletProvider;
  private Provider<WalletServerService> walletServerProvider;
  private Provider<CardStore> cardStoreProvider;

  public DeleteCardUseCaseFactory(Provider<OnboardingState> pinStoreProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resetWalletProvider, Provider<WalletServerService> walletServerProvider, Provider<CardStore> cardStoreProvider) {
    this.pinStoreProvider = pinStoreProvider;
    this.stateProvider = stateProvider;
    this.resetWalletProvider = resetWalletProvider;
    this.walletServerProvider = walletServerProvider;
    this.cardStoreProvider = cardStoreProvider;
  }

  @Override
  public DeleteCardUseCase get() {
    return create(pinStoreProvider, stateProvider, resetWalletProvider, walletServerProvider, cardStoreProvider);
  }

  public static DeleteCardUseCase create(Provider<OnboardingState> pinStoreProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resetWalletProvider, Provider<WalletServerService> walletServerProvider, Provider<CardStore> cardStoreProvider) {
    DeleteCardUseCase instance = new DeleteCardUseCase();
    BaseUseCaseSetters.setStoredState(instance, pinStoreProvider.get());
    BaseUseCaseSetters.setState(instance, stateProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resetWalletProvider);
    DeleteCardUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    DeleteCardUseCaseInjector.setCardStore(instance, cardStoreProvider.get());
    return instance;
  }

  /**
   * None of the setters run here, so walletServer and cardStore stay null; configure is still
   * needed before deleteCard.
   */
  public static DeleteCardUseCase newInstance() {
    return new DeleteCardUseCase();
  }
}
