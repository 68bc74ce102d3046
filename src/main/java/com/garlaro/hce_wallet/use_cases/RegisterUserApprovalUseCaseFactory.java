/*
 * Dagger factory that builds a fully injected RegisterUserApprovalUseCase on every get call.
 * injectMembers fills the BaseUseCase fields through BaseUseCaseSetters, then the use case's own
 * dependencies through RegisterUserApprovalUseCaseInjector. The card store, wallet server,
 * settings store and device fingerprint are resolved once for each built instance. The
 * ResetWalletUseCase and UpdateWalletDataUseCase providers are stored unresolved, so neither of
 * those use cases is created while this one is built. Building an approval use case therefore
 * never triggers a wallet-data update by itself.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterUserApprovalUseCaseFactory implements Factory<RegisterUserApprovalUseCase> {
  private Provider<OnboardingState> storedStateProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ResetWalletUseCase> activationProvider;

  private Provider<CardStore> cardStorageProvider;

  private Provider<WalletServerService> walletServerProvider;

  private Provider<WalletSettingsStore> settingsStoreProvider;

  private Provider<DeviceFingerprint> deviceFingerprintProvider;

  /**
   * Passed on as a provider rather than resolved, so the use case can obtain an
   * UpdateWalletDataUseCase only when its fingerprint upgrade runs.
   */
  private Provider<UpdateWalletDataUseCase> cardUpdaterProvider;

  /**
   * Stores the providers only; no dependency is created until get runs.
   */
  public RegisterUserApprovalUseCaseFactory(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> sessionManagerProvider, Provider<ResetWalletUseCase> activationProvider, Provider<CardStore> cardStorageProvider, Provider<WalletServerService> walletServerProvider, Provider<WalletSettingsStore> settingsStoreProvider, Provider<DeviceFingerprint> deviceFingerprintProvider, Provider<UpdateWalletDataUseCase> cardUpdaterProvider) {
    this.storedStateProvider = storedStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activationProvider = activationProvider;
    this.cardStorageProvider = cardStorageProvider;
    this.walletServerProvider = walletServerProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.deviceFingerprintProvider = deviceFingerprintProvider;
    this.cardUpdaterProvider = cardUpdaterProvider;
  }

  @Override
  public RegisterUserApprovalUseCase get() {
    return createInstance();
  }

  public RegisterUserApprovalUseCase createInstance() {
    return injectMembers(storedStateProvider, sessionManagerProvider, activationProvider, cardStorageProvider, walletServerProvider, settingsStoreProvider, deviceFingerprintProvider, cardUpdaterProvider);
  }

  /**
   * Setter order does not matter for correctness here, since no setter reads another field. All
   * fields are in place before the instance is returned.
   */
  public static RegisterUserApprovalUseCase injectMembers(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> sessionManagerProvider, Provider<ResetWalletUseCase> activationProvider, Provider<CardStore> cardStorageProvider, Provider<WalletServerService> walletServerProvider, Provider<WalletSettingsStore> settingsStoreProvider, Provider<DeviceFingerprint> deviceFingerprintProvider, Provider<UpdateWalletDataUseCase> cardUpdaterProvider) {
    RegisterUserApprovalUseCase instance = new RegisterUserApprovalUseCase();
    BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
    BaseUseCaseSetters.setState(instance, sessionManagerProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, activationProvider);
    RegisterUserApprovalUseCaseInjector.setCardStorage(instance, cardStorageProvider.get());
    RegisterUserApprovalUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    RegisterUserApprovalUseCaseInjector.setSettingsStore(instance, settingsStoreProvider.get());
    RegisterUserApprovalUseCaseInjector.setDeviceFingerprint(instance, deviceFingerprintProvider.get());
    // The provider itself is stored, unlike the resolved dependencies set just above.
    RegisterUserApprovalUseCaseInjector.setCardUpdater(instance, cardUpdaterProvider);
    return instance;
  }

  /**
   * Returns an instance with none of the dependencies set, so registerUser would fail until they
   * are filled in.
   */
  public static RegisterUserApprovalUseCase newInstance() {
    return new RegisterUserApprovalUseCase();
  }
}
