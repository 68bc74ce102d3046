/*
 * Supplies ConfigurationUseCase instances to the injection graph. The server service and
 * configuration store go through the use case's constructor. The stored state and session manager
 * are then resolved and set through BaseUseCaseSetters, and the ResetWalletUseCase provider is
 * passed on unresolved. get() and the instance newInstance() both forward to the static
 * newInstance with the five stored providers.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigurationUseCaseFactory implements Factory<ConfigurationUseCase> {
  private final Provider<WalletServerService> serverServiceProvider;
  private final Provider<ServerConfigurationStore> configurationStoreProvider;
  private final Provider<OnboardingState> storedStateProvider;
  private final Provider<SessionManager> stateProvider;
  /**
   * Passed along as a Provider rather than resolved, so building this use case creates no
   * ResetWalletUseCase.
   */
  private final Provider<ResetWalletUseCase> resultProvider;
  @Override
  public ConfigurationUseCase get() {
    return newInstance();
  }
  public ConfigurationUseCaseFactory(Provider<WalletServerService> serverServiceProvider, Provider<ServerConfigurationStore> configurationStoreProvider, Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider) {
    this.serverServiceProvider = serverServiceProvider;
    this.configurationStoreProvider = configurationStoreProvider;
    this.storedStateProvider = storedStateProvider;
    this.stateProvider = stateProvider;
    this.resultProvider = resultProvider;
  }
  public ConfigurationUseCase newInstance() {
    return newInstance(serverServiceProvider, configurationStoreProvider, storedStateProvider, stateProvider, resultProvider);
  }
  public static ConfigurationUseCase newInstance(Provider<WalletServerService> serverServiceProvider, Provider<ServerConfigurationStore> configurationStoreProvider, Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider) {
    // The constructor arguments are resolved first, so a failure in either provider stops before
    // any base field is set.
    ConfigurationUseCase instance = new ConfigurationUseCase(serverServiceProvider.get(), configurationStoreProvider.get());
    BaseUseCaseSetters.setStoredState(instance, storedStateProvider.get());
    BaseUseCaseSetters.setState(instance, stateProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, resultProvider);
    return instance;
  }
  /**
   * Wraps the providers in a new factory; callers must keep the constructor's argument order,
   * where the server service and configuration store come first.
   */
  public static ConfigurationUseCaseFactory create(Provider<WalletServerService> serverServiceProvider, Provider<ServerConfigurationStore> configurationStoreProvider, Provider<OnboardingState> storedStateProvider, Provider<SessionManager> stateProvider, Provider<ResetWalletUseCase> resultProvider) {
    return new ConfigurationUseCaseFactory(serverServiceProvider, configurationStoreProvider, storedStateProvider, stateProvider, resultProvider);
  }
}
