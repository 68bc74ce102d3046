/*
 * Builds PreRegisterWalletUseCase instances for dependency injection. The constructor keeps six
 * providers, and get() delegates to create, which makes a new use case per call and fills it with
 * values drawn from those providers. Base-class fields go through BaseUseCaseSetters, and the
 * context, plugin and wallet server go through PreRegisterWalletUseCaseInjector. newInstance only
 * wraps the providers in a new factory.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreRegisterWalletUseCaseFactory implements Factory<PreRegisterWalletUseCase> {
  private final Provider<OnboardingState> onboardingStateProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ResetWalletUseCase> resetWalletUseCaseProvider;

  /**
   * Its value is handed to the use case, which passes it to the device lookups when building a
   * request.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SeitcPlugin> pluginProvider;

  private final Provider<WalletServerService> walletServerProvider;

  public PreRegisterWalletUseCaseFactory(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletServerService> walletServerProvider) {
    this.onboardingStateProvider = onboardingStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resetWalletUseCaseProvider = resetWalletUseCaseProvider;
    this.contextProvider = contextProvider;
    this.pluginProvider = pluginProvider;
    this.walletServerProvider = walletServerProvider;
  }

  /**
   * Each call returns a new use case; whether collaborators are shared between calls depends on
   * what the providers return.
   */
  @Override
  public PreRegisterWalletUseCase get() {
    return create(
        onboardingStateProvider,
        sessionManagerProvider,
        resetWalletUseCaseProvider,
        contextProvider,
        pluginProvider,
        walletServerProvider);
  }

  /**
   * Takes one value from each provider except the ResetWalletUseCase one, whose provider object
   * itself is stored, so no reset use case is built here.
   */
  public static PreRegisterWalletUseCase create(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletServerService> walletServerProvider) {
    // All fields are filled before return, because doWork calls methods on the plugin and wallet
    // server without null checks.
    PreRegisterWalletUseCase instance = new PreRegisterWalletUseCase();
    BaseUseCaseSetters.setStoredState(instance, onboardingStateProvider.get());
    BaseUseCaseSetters.setState(instance, sessionManagerProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resetWalletUseCaseProvider);
    PreRegisterWalletUseCaseInjector.setContext(instance, contextProvider.get());
    PreRegisterWalletUseCaseInjector.setPlugin(instance, pluginProvider.get());
    PreRegisterWalletUseCaseInjector.setWalletServer(instance, walletServerProvider.get());
    return instance;
  }

  /**
   * Arguments go to the constructor in the same order.
   */
  public static PreRegisterWalletUseCaseFactory newInstance(
      Provider<OnboardingState> onboardingStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ResetWalletUseCase> resetWalletUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletServerService> walletServerProvider) {
    return new PreRegisterWalletUseCaseFactory(
        onboardingStateProvider,
        sessionManagerProvider,
        resetWalletUseCaseProvider,
        contextProvider,
        pluginProvider,
        walletServerProvider);
  }
}
