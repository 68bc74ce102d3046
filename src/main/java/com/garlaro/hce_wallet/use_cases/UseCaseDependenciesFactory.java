/*
 * Dagger factory that builds a ResetWalletUseCase, the type the other use-case factories receive
 * as their activation provider. provideDependencies creates the instance and resolves each of its
 * ten providers once, handing each result to a matching DependenciesInjector setter. Values are
 * matched to setters by type, not by provider name: the ServerConfigurationStore goes to
 * setConfigStore, the PinAttemptCounter to setTokenStore, the SequenceCounter to setCacheStore and
 * the RemovedCardsManager to setKeyPlugin. Every get call builds a new instance, and every
 * provider is resolved at that time.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.plugin.RemovedCardsManager;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.PinAttemptCounter;
import com.garlaro.hce_wallet.state.stored.SequenceCounter;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UseCaseDependenciesFactory implements Factory<ResetWalletUseCase> {
  private final Provider<SeitcPlugin> hcePluginProvider;

  private final Provider<CardStore> cardStorageProvider;

  private final Provider<WalletSettingsStore> settingsStoreProvider;

  private final Provider<OnboardingState> storedWalletProvider;

  private final Provider<SessionManager> walletStateProvider;

  /**
   * Supplies a ServerConfigurationStore, which provideDependencies passes to setConfigStore.
   */
  private final Provider<ServerConfigurationStore> cardRegistryProvider;

  /**
   * Supplies a PinAttemptCounter, which provideDependencies passes to setTokenStore.
   */
  private final Provider<PinAttemptCounter> storedSessionProvider;

  /**
   * Supplies a SequenceCounter, which provideDependencies passes to setCacheStore.
   */
  private final Provider<SequenceCounter> tokenStoreProvider;

  /**
   * Supplies a RemovedCardsManager, which provideDependencies passes to setKeyPlugin.
   */
  private final Provider<RemovedCardsManager> servicePluginProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers only; no dependency is created until get runs.
   */
  public UseCaseDependenciesFactory(Provider<SeitcPlugin> hcePluginProvider, Provider<CardStore> cardStorageProvider, Provider<WalletSettingsStore> settingsStoreProvider, Provider<OnboardingState> storedWalletProvider, Provider<SessionManager> walletStateProvider, Provider<ServerConfigurationStore> cardRegistryProvider, Provider<PinAttemptCounter> storedSessionProvider, Provider<SequenceCounter> tokenStoreProvider, Provider<RemovedCardsManager> servicePluginProvider, Provider<Context> contextProvider) {
    this.hcePluginProvider = hcePluginProvider;
    this.cardStorageProvider = cardStorageProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.storedWalletProvider = storedWalletProvider;
    this.walletStateProvider = walletStateProvider;
    this.cardRegistryProvider = cardRegistryProvider;
    this.storedSessionProvider = storedSessionProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.servicePluginProvider = servicePluginProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResetWalletUseCase get() {
    return createDependencies();
  }

  public ResetWalletUseCase createDependencies() {
    return provideDependencies(hcePluginProvider, cardStorageProvider, settingsStoreProvider, storedWalletProvider, walletStateProvider, cardRegistryProvider, storedSessionProvider, tokenStoreProvider, servicePluginProvider, contextProvider);
  }

  /**
   * Unlike the use-case factories, this resolves every provider eagerly, including the Android
   * Context, so each dependency exists before the instance is returned. The arguments must be
   * given in the declared order, because several share similar names but differ in type.
   */
  public static ResetWalletUseCase provideDependencies(Provider<SeitcPlugin> hcePluginProvider, Provider<CardStore> cardStorageProvider, Provider<WalletSettingsStore> settingsStoreProvider, Provider<OnboardingState> storedWalletProvider, Provider<SessionManager> walletStateProvider, Provider<ServerConfigurationStore> cardRegistryProvider, Provider<PinAttemptCounter> storedSessionProvider, Provider<SequenceCounter> tokenStoreProvider, Provider<RemovedCardsManager> servicePluginProvider, Provider<Context> contextProvider) {
    ResetWalletUseCase instance = new ResetWalletUseCase();
    DependenciesInjector.setWalletPlugin(instance, hcePluginProvider.get());
    DependenciesInjector.setCardStore(instance, cardStorageProvider.get());
    DependenciesInjector.setHceSettingsStore(instance, settingsStoreProvider.get());
    DependenciesInjector.setWalletStore(instance, storedWalletProvider.get());
    DependenciesInjector.setStateManager(instance, walletStateProvider.get());
    DependenciesInjector.setConfigStore(instance, cardRegistryProvider.get());
    DependenciesInjector.setTokenStore(instance, storedSessionProvider.get());
    DependenciesInjector.setCacheStore(instance, tokenStoreProvider.get());
    DependenciesInjector.setKeyPlugin(instance, servicePluginProvider.get());
    DependenciesInjector.setContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them.
   */
  public static UseCaseDependenciesFactory create(Provider<SeitcPlugin> hcePluginProvider, Provider<CardStore> cardStorageProvider, Provider<WalletSettingsStore> settingsStoreProvider, Provider<OnboardingState> storedWalletProvider, Provider<SessionManager> walletStateProvider, Provider<ServerConfigurationStore> cardRegistryProvider, Provider<PinAttemptCounter> storedSessionProvider, Provider<SequenceCounter> tokenStoreProvider, Provider<RemovedCardsManager> servicePluginProvider, Provider<Context> contextProvider) {
    return new UseCaseDependenciesFactory(hcePluginProvider, cardStorageProvider, settingsStoreProvider, storedWalletProvider, walletStateProvider, cardRegistryProvider, storedSessionProvider, tokenStoreProvider, servicePluginProvider, contextProvider);
  }

  /**
   * Returns a ResetWalletUseCase with none of the dependencies that provideDependencies sets, so
   * the caller must supply them through DependenciesInjector.
   */
  public static ResetWalletUseCase newDependencies() {
    return new ResetWalletUseCase();
  }
}
