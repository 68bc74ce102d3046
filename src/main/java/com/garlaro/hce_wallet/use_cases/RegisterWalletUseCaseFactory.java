/*
 * Builds RegisterWalletUseCase instances for dependency injection. The constructor keeps ten
 * providers, and get() delegates to create, which makes a new use case per call. create fills
 * base-class fields through BaseUseCaseSetters and the use case's own fields through
 * UseCaseFieldSetters, drawing a value from each provider at that moment. Some providers feed both
 * sets of fields, and the ResetWalletUseCase provider is passed on unresolved to both setters.
 * newInstance only wraps the providers in a new factory.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterWalletUseCaseFactory implements Factory<RegisterWalletUseCase> {
  private final Provider<OnboardingState> onboardingStateProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Never resolved here; the provider itself is handed on, so no reset use case is built while the
   * factory or create runs.
   */
  private final Provider<ResetWalletUseCase> resetWalletUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserIdProvider> userIdProviderProvider;

  private final Provider<WalletServerService> walletServerProvider;

  private final Provider<SeitcPlugin> pluginProvider;

  private final Provider<WalletSettingsStore> walletSettingsStoreProvider;

  private final Provider<DeviceFingerprint> deviceFingerprintProvider;

  private final Provider<CardStore> cardStoreProvider;

  /**
   * Only stores the providers; none is called until get() or create runs.
   */
  public RegisterWalletUseCaseFactory(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<UserIdProvider> userIdProviderProvider,
      Provider<WalletServerService> walletServerProvider,
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletSettingsStore> walletSettingsStoreProvider,
      Provider<DeviceFingerprint> deviceFingerprintProvider,
      Provider<CardStore> cardStoreProvider) {
    this.onboardingStateProvider = onboardingStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resetWalletUseCaseProvider = resetWalletUseCaseProvider;
    this.contextProvider = contextProvider;
    this.userIdProviderProvider = userIdProviderProvider;
    this.walletServerProvider = walletServerProvider;
    this.pluginProvider = pluginProvider;
    this.walletSettingsStoreProvider = walletSettingsStoreProvider;
    this.deviceFingerprintProvider = deviceFingerprintProvider;
    this.cardStoreProvider = cardStoreProvider;
  }

  /**
   * Each call returns a new use case; whether collaborators are shared depends on what each
   * provider returns.
   */
  @Override
  public RegisterWalletUseCase get() {
    return create(
        onboardingStateProvider,
        sessionManagerProvider,
        resetWalletUseCaseProvider,
        contextProvider,
        userIdProviderProvider,
        walletServerProvider,
        pluginProvider,
        walletSettingsStoreProvider,
        deviceFingerprintProvider,
        cardStoreProvider);
  }

  /**
   * Static, so it can build a use case without a factory instance.
   */
  public static RegisterWalletUseCase create(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<UserIdProvider> userIdProviderProvider,
      Provider<WalletServerService> walletServerProvider,
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletSettingsStore> walletSettingsStoreProvider,
      Provider<DeviceFingerprint> deviceFingerprintProvider,
      Provider<CardStore> cardStoreProvider) {
    RegisterWalletUseCase instance = new RegisterWalletUseCase();
    // onboardingStateProvider.get() is called again below for the use case's own field; both
    // fields hold one object only if the provider returns the same instance each time.
    BaseUseCaseSetters.setStoredState(instance, onboardingStateProvider.get());
    // sessionManagerProvider is likewise read again for the sessionManager field, so if the
    // provider returns new objects, the base-class state and sessionManager differ.
    BaseUseCaseSetters.setState(instance, sessionManagerProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resetWalletUseCaseProvider);
    // Own fields are set after the base-class ones; doWork calls methods on the plugin, server,
    // settings store, fingerprint, onboarding state and session manager without null checks.
    UseCaseFieldSetters.setContext(instance, contextProvider.get());
    UseCaseFieldSetters.setUserIdProvider(instance, userIdProviderProvider.get());
    UseCaseFieldSetters.setWalletServerService(instance, walletServerProvider.get());
    UseCaseFieldSetters.setOnboardingState(instance, onboardingStateProvider.get());
    UseCaseFieldSetters.setPlugin(instance, pluginProvider.get());
    UseCaseFieldSetters.setStoredSettings(instance, walletSettingsStoreProvider.get());
    UseCaseFieldSetters.setDeviceFingerprint(instance, deviceFingerprintProvider.get());
    UseCaseFieldSetters.setCardStore(instance, cardStoreProvider.get());
    UseCaseFieldSetters.setSessionManager(instance, sessionManagerProvider.get());
    // The same unresolved provider given to the base class above is passed again here.
    UseCaseFieldSetters.setActivationProvider(instance, resetWalletUseCaseProvider);
    return instance;
  }

  /**
   * Wraps the ten providers in a new factory, keeping the constructor's order.
   */
  public static RegisterWalletUseCaseFactory newInstance(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<UserIdProvider> userIdProviderProvider,
      Provider<WalletServerService> walletServerProvider,
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletSettingsStore> walletSettingsStoreProvider,
      Provider<DeviceFingerprint> deviceFingerprintProvider,
      Provider<CardStore> cardStoreProvider) {
    return new RegisterWalletUseCaseFactory(
        onboardingStateProvider,
        sessionManagerProvider,
        resetWalletUseCaseProvider,
        contextProvider,
        userIdProviderProvider,
        walletServerProvider,
        pluginProvider,
        walletSettingsStoreProvider,
        deviceFingerprintProvider,
        cardStoreProvider);
  }
}
