/*
 * Dagger factory that builds a fully injected RegisterCardUseCase on every get call. injectMembers
 * first fills the BaseUseCase fields through BaseUseCaseSetters, then the card store, settings
 * store and wallet server through RegisterCardUseCaseInjector. Every provider except the
 * ResetWalletUseCase one is resolved once for each built instance. The ResetWalletUseCase provider
 * is passed on as a provider, so no ResetWalletUseCase is created here. The card id is not
 * injected and must still be set with setCardId.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterCardUseCaseFactory implements Factory<RegisterCardUseCase> {
  private Provider<OnboardingState> storedStateProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ResetWalletUseCase> activationProvider;

  private Provider<CardStore> cardStorageProvider;

  private Provider<WalletSettingsStore> settingsStoreProvider;

  private Provider<WalletServerService> walletServerProvider;

  /**
   * Keeps the providers without resolving them; resolution happens per instance inside
   * injectMembers.
   */
  public RegisterCardUseCaseFactory(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> sessionManagerProvider, Provider<ResetWalletUseCase> activationProvider, Provider<CardStore> cardStorageProvider, Provider<WalletSettingsStore> settingsStoreProvider, Provider<WalletServerService> walletServerProvider) {
    this.storedStateProvider = storedStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activationProvider = activationProvider;
    this.cardStorageProvider = cardStorageProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.walletServerProvider = walletServerProvider;
  }

  @Override
  public RegisterCardUseCase get() {
    // Delegates to createInstance, so get and direct callers build instances the same way.
    return createInstance();
  }

  public RegisterCardUseCase createInstance() {
    return injectMembers(storedStateProvider, sessionManagerProvider, activationProvider, cardStorageProvider, settingsStoreProvider, walletServerProvider);
  }

  /**
   * Static, so code holding these providers but no factory object can build an identically
   * injected instance.
   */
  public static RegisterCardUseCase injectMembers(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> sessionManagerProvider, Provider<ResetWalletUseCase> activationProvider, Provider<CardStore> cardStorageProvider, Provider<WalletSettingsStore> settingsStoreProvider, Provider<WalletServerService> walletServerProvider) {
    RegisterCardUseCase instance = new RegisterCardUseCase();
    BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
    BaseUseCaseSetters.setState(instance, sessionManagerProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, activationProvider);
    RegisterCardUseCaseInjector.setCardStorage(instance, cardStorageProvider.get());
    RegisterCardUseCaseInjector.setSettingsStore(instance, settingsStoreProvider.get());
    RegisterCardUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    return instance;
  }

  /**
   * Returns an instance with none of the dependencies set; doWork would fail until they are filled
   * in.
   */
  public static RegisterCardUseCase newInstance() {
    return new RegisterCardUseCase();
  }
}
