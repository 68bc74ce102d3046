/*
 * Builds ChangePinUseCase instances by calling the no-argument constructor and then filling fields
 * through BaseUseCaseSetters and ChangePinUseCaseInjector. get forwards all eight providers to the
 * static create, which resolves them on each call, so every get returns a new use case.
 * pinStoreProvider is resolved twice: once for the base stored state and once for the pinStore
 * field. Whether both calls yield the same OnboardingState depends on how that provider is scoped.
 * newInstance returns a bare instance with none of these fields set.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangePinUseCaseFactory implements Factory<ChangePinUseCase> {
  private Provider<OnboardingState> pinStoreProvider;
  private Provider<SessionManager> stateProvider;
  private Provider<ResetWalletUseCase> resetWalletProvider;
  private Provider<Context> contextProvider;
  private Provider<WalletServerService> walletServerProvider;
  private Provider<UserIdProvider> walletStateProvider;
  private Provider<RegisterWalletUseCase> pinCheckProvider;
  private Provider<WalletSettingsStore> secureStoreProvider;

  public ChangePinUseCaseFactory(Provider<OnboardingState> pinStoreProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resetWalletProvider, Provider<Context> contextProvider, Provider<WalletServerService> walletServerProvider, Provider<UserIdProvider> walletStateProvider, Provider<RegisterWalletUseCase> pinCheckProvider, Provider<WalletSettingsStore> secureStoreProvider) {
    this.pinStoreProvider = pinStoreProvider;
    this.stateProvider = stateProvider;
    this.resetWalletProvider = resetWalletProvider;
    this.contextProvider = contextProvider;
    this.walletServerProvider = walletServerProvider;
    this.walletStateProvider = walletStateProvider;
    this.pinCheckProvider = pinCheckProvider;
    this.secureStoreProvider = secureStoreProvider;
  }

  @Override
  public ChangePinUseCase get() {
    return create(pinStoreProvider, stateProvider, resetWalletProvider, contextProvider, walletServerProvider, walletStateProvider, pinCheckProvider, secureStoreProvider);
  }

  public static ChangePinUseCase create(
      Provider<OnboardingState> pinStoreProvider, 
      Provider<SessionManager> stateProvider, 
      Provider<ResetWalletUseCase> resetWalletProvider, 
      Provider<Context> contextProvider, 
      Provider<WalletServerService> walletServerProvider, 
      Provider<UserIdProvider> walletStateProvider, 
      Provider<RegisterWalletUseCase> pinCheckProvider, 
      Provider<WalletSettingsStore> secureStoreProvider) {
    ChangePinUseCase instance = new ChangePinUseCase();
    BaseUseCaseSetters.setStoredState(instance, pinStoreProvider.get());
    BaseUseCaseSetters.setState(instance, stateProvider.get());
    // Like pinCheckProvider below, the ResetWalletUseCase provider is passed on unresolved.
    BaseUseCaseSetters.setActivationProvider(instance, resetWalletProvider);
    // The Context, WalletServerService, UserIdProvider and WalletSettingsStore are each resolved
    // once here and kept for the life of this instance.
    ChangePinUseCaseInjector.setContext(instance, contextProvider.get());
    ChangePinUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    ChangePinUseCaseInjector.setPinStore(instance, pinStoreProvider.get());
    ChangePinUseCaseInjector.setStateManager(instance, walletStateProvider.get());
    // Kept as a provider so a RegisterWalletUseCase is obtained only when changePin needs the check.
    ChangePinUseCaseInjector.setPinCheckProvider(instance, pinCheckProvider);
    ChangePinUseCaseInjector.setSecureStore(instance, secureStoreProvider.get());
    return instance;
  }

  /**
   * Every field that ChangePinUseCaseInjector would set stays null here, including the pinStore
   * and pinCheckProvider that changePin uses at its start.
   */
  public static ChangePinUseCase newInstance() {
    return new ChangePinUseCase();
  }
}
