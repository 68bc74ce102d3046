/*
 * Creates DigitizeCardUseCase instances. Each get() builds a new object, sets the base fields
 * through BaseUseCaseSetters and the rest through SyncUseCaseInjector. Most dependencies are
 * resolved when the instance is built, while the ResetWalletUseCase and PreRegisterWalletUseCase
 * providers are passed on unresolved.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.utils.RsaEncryptor;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncUseCaseFactory implements Factory<DigitizeCardUseCase> {
  private Provider<OnboardingState> walletStoreProvider;

  private Provider<SessionManager> stateManagerProvider;

  private Provider<ResetWalletUseCase> resetUseCaseProvider;

  private Provider<WalletServerService> serverProvider;

  private Provider<RsaEncryptor> secureStorageProvider;

  private Provider<PreRegisterWalletUseCase> accountManagerProvider;

  private Provider<CardStore> cardStoreProvider;

  /**
   * Only stores the seven providers; none is resolved in the constructor.
   */
  public SyncUseCaseFactory(Provider<OnboardingState> walletStoreProvider, Provider<SessionManager> stateManagerProvider, Provider<ResetWalletUseCase> resetUseCaseProvider, Provider<WalletServerService> serverProvider, Provider<RsaEncryptor> secureStorageProvider, Provider<PreRegisterWalletUseCase> accountManagerProvider, Provider<CardStore> cardStoreProvider) {
    this.walletStoreProvider = walletStoreProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.resetUseCaseProvider = resetUseCaseProvider;
    this.serverProvider = serverProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.cardStoreProvider = cardStoreProvider;
  }

  @Override
  public DigitizeCardUseCase get() {
    return newInstance(walletStoreProvider, stateManagerProvider, resetUseCaseProvider, serverProvider, secureStorageProvider, accountManagerProvider, cardStoreProvider);
  }

  public static DigitizeCardUseCase newInstance(Provider<OnboardingState> walletStoreProvider, Provider<SessionManager> stateManagerProvider, Provider<ResetWalletUseCase> resetUseCaseProvider, Provider<WalletServerService> serverProvider, Provider<RsaEncryptor> secureStorageProvider, Provider<PreRegisterWalletUseCase> accountManagerProvider, Provider<CardStore> cardStoreProvider) {
    DigitizeCardUseCase instance = new DigitizeCardUseCase();
    // walletStoreProvider.get() is called twice, here and again for setWalletStore, so storedState
    // and pinStore hold the same object only if the provider returns the same instance both times.
    BaseUseCaseSetters.setStoredState(instance, walletStoreProvider.get());
    BaseUseCaseSetters.setState(instance, stateManagerProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resetUseCaseProvider);
    SyncUseCaseInjector.setServer(instance, serverProvider.get());
    SyncUseCaseInjector.setSecureStorage(instance, secureStorageProvider.get());
    // Passed as a provider, so PreRegisterWalletUseCase is built only if the use case asks for it.
    SyncUseCaseInjector.setAccountManager(instance, accountManagerProvider);
    SyncUseCaseInjector.setCardStore(instance, cardStoreProvider.get());
    SyncUseCaseInjector.setWalletStore(instance, walletStoreProvider.get());
    return instance;
  }

  /**
   * Returns an instance with no fields set.
   */
  public static DigitizeCardUseCase createEmpty() {
    return new DigitizeCardUseCase();
  }
}
