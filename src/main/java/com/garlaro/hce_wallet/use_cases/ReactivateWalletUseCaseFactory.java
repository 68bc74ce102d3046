/*
 * Builds ReactivateWalletUseCase instances through the dagger Factory interface. get forwards its
 * seven providers to createInstance, which constructs the use case. It fills three dependencies
 * through BaseUseCaseSetters and four through ReactivateWalletUseCaseMembersInjector. The nested
 * ActivateWalletUseCase is resolved once per instance, so every reactivate call on one instance
 * reuses the same activation use case.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReactivateWalletUseCaseFactory implements Factory<ReactivateWalletUseCase> {
  /**
   * Each provider is stored as given and is asked for a value only in createInstance.
   */
  private final Provider<OnboardingState> activationStateProvider;

  private final Provider<SessionManager> sessionStateProvider;

  private final Provider<ResetWalletUseCase> walletCleanerProvider;

  private final Provider<SeitcPlugin> hcePluginProvider;

  private final Provider<WalletServerService> walletServerServiceProvider;

  /**
   * Yields the ActivateWalletUseCase that reactivate fills with credentials and then runs.
   */
  private final Provider<ActivateWalletUseCase> activateUseCaseProvider;

  private final Provider<UserIdProvider> userIdSupplier;

  /**
   * Stores the providers without calling any of them.
   */
  public ReactivateWalletUseCaseFactory(
      Provider<OnboardingState> activationStateProvider,
      Provider<SessionManager> sessionStateProvider,
      Provider<ResetWalletUseCase> walletCleanerProvider,
      Provider<SeitcPlugin> hcePluginProvider,
      Provider<WalletServerService> walletServerServiceProvider,
      Provider<ActivateWalletUseCase> activateUseCaseProvider,
      Provider<UserIdProvider> userIdSupplier) {
    this.activationStateProvider = activationStateProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.walletCleanerProvider = walletCleanerProvider;
    this.hcePluginProvider = hcePluginProvider;
    this.walletServerServiceProvider = walletServerServiceProvider;
    this.activateUseCaseProvider = activateUseCaseProvider;
    this.userIdSupplier = userIdSupplier;
  }

  @Override
  public ReactivateWalletUseCase get() {
    // Each call returns a new ReactivateWalletUseCase, holding its own ActivateWalletUseCase from
    // activateUseCaseProvider.
    return createInstance(activationStateProvider, sessionStateProvider, walletCleanerProvider, hcePluginProvider, walletServerServiceProvider, activateUseCaseProvider, userIdSupplier);
  }

  public static ReactivateWalletUseCase createInstance(
      Provider<OnboardingState> activationStateProvider,
      Provider<SessionManager> sessionStateProvider,
      Provider<ResetWalletUseCase> walletCleanerProvider,
      Provider<SeitcPlugin> hcePluginProvider,
      Provider<WalletServerService> walletServerServiceProvider,
      Provider<ActivateWalletUseCase> activateUseCaseProvider,
      Provider<UserIdProvider> userIdSupplier) {
    // The no-argument constructor sets no dependency, and all seven assignments below must run
    // before reactivate.
    ReactivateWalletUseCase instance = new ReactivateWalletUseCase();
    BaseUseCaseSetters.setStoredState(instance, activationStateProvider.get());
    BaseUseCaseSetters.setState(instance, sessionStateProvider.get());
    // walletCleanerProvider is passed on as a provider. The other six are resolved here.
    BaseUseCaseSetters.setActivationProvider(instance, walletCleanerProvider);
    ReactivateWalletUseCaseMembersInjector.setHcePlugin(instance, hcePluginProvider.get());
    ReactivateWalletUseCaseMembersInjector.setWalletServerService(instance, walletServerServiceProvider.get());
    // Resolving here fixes one ActivateWalletUseCase per instance, and its credentials are
    // overwritten on each reactivate call.
    ReactivateWalletUseCaseMembersInjector.setActivateUseCase(instance, activateUseCaseProvider.get());
    ReactivateWalletUseCaseMembersInjector.setUserIdProvider(instance, userIdSupplier.get());
    return instance;
  }

  public static ReactivateWalletUseCaseFactory newFactory(
      Provider<OnboardingState> activationStateProvider,
      Provider<SessionManager> sessionStateProvider,
      Provider<ResetWalletUseCase> walletCleanerProvider,
      Provider<SeitcPlugin> hcePluginProvider,
      Provider<WalletServerService> walletServerServiceProvider,
      Provider<ActivateWalletUseCase> activateUseCaseProvider,
      Provider<UserIdProvider> userIdSupplier) {
    // Only wraps the providers; nothing is resolved until get runs.
    return new ReactivateWalletUseCaseFactory(activationStateProvider, sessionStateProvider, walletCleanerProvider, hcePluginProvider, walletServerServiceProvider, activateUseCaseProvider, userIdSupplier);
  }
}
