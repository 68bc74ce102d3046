/*
 * Dagger factory that builds a fully injected ReplenishKeysUseCase on every get call.
 * injectMembers fills the BaseUseCase fields through BaseUseCaseSetters and the wallet server
 * through ReplenishKeysUseCaseInjector. The wallet server, stored state and session manager are
 * resolved once for each built instance. The ResetWalletUseCase provider is passed on unresolved,
 * so no ResetWalletUseCase is created here. The provider fields are final, so a factory keeps the
 * same providers for its whole life.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReplenishKeysUseCaseFactory implements Factory<ReplenishKeysUseCase> {
  private final Provider<OnboardingState> storedStateProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ResetWalletUseCase> activationProvider;

  private final Provider<WalletServerService> walletServerProvider;

  /**
   * Stores the providers only; resolution waits until get.
   */
  public ReplenishKeysUseCaseFactory(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> sessionManagerProvider, Provider<ResetWalletUseCase> activationProvider, Provider<WalletServerService> walletServerProvider) {
    this.storedStateProvider = storedStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activationProvider = activationProvider;
    this.walletServerProvider = walletServerProvider;
  }

  @Override
  public ReplenishKeysUseCase get() {
    return createInstance();
  }

  public ReplenishKeysUseCase createInstance() {
    return injectMembers(storedStateProvider, sessionManagerProvider, activationProvider, walletServerProvider);
  }

  /**
   * Static, so code holding these providers but no factory object builds an identically injected
   * instance.
   */
  public static ReplenishKeysUseCase injectMembers(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> sessionManagerProvider, Provider<ResetWalletUseCase> activationProvider, Provider<WalletServerService> walletServerProvider) {
    ReplenishKeysUseCase instance = new ReplenishKeysUseCase();
    BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
    BaseUseCaseSetters.setState(instance, sessionManagerProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, activationProvider);
    ReplenishKeysUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them.
   */
  public static ReplenishKeysUseCaseFactory create(Provider<OnboardingState> storedStateProvider, Provider<SessionManager> sessionManagerProvider, Provider<ResetWalletUseCase> activationProvider, Provider<WalletServerService> walletServerProvider) {
    return new ReplenishKeysUseCaseFactory(storedStateProvider, sessionManagerProvider, activationProvider, walletServerProvider);
  }
}
