/*
 * Builds ActivateWalletUseCase instances through the dagger Factory interface. It holds one
 * Provider per dependency. Each get call creates a new use case through createInstance, which
 * takes a value from every provider and writes it into the instance through
 * ActivateWalletUseCaseMembersInjector. newFactory wraps the same seven providers in a new
 * factory. newInstance returns an instance with no dependencies set.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.utils.CryptoUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivateWalletUseCaseFactory implements Factory<ActivateWalletUseCase> {
  /**
   * The providers are asked for values only in createInstance, never when the factory is built, so
   * each get sees what the providers return at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WalletSettingsStore> settingsStoreProvider;

  private final Provider<OnboardingState> activationStateProvider;

  private final Provider<SeitcPlugin> hcePluginProvider;

  private final Provider<CryptoUtils> hashUtilsProvider;

  private final Provider<GcmTokenFetcher> gcmRegistrarProvider;

  private final Provider<UserIdProvider> userIdSupplier;

  public ActivateWalletUseCaseFactory(
      Provider<Context> contextProvider,
      Provider<WalletSettingsStore> settingsStoreProvider,
      Provider<OnboardingState> activationStateProvider,
      Provider<SeitcPlugin> hcePluginProvider,
      Provider<CryptoUtils> hashUtilsProvider,
      Provider<GcmTokenFetcher> gcmRegistrarProvider,
      Provider<UserIdProvider> userIdSupplier) {
    this.contextProvider = contextProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.activationStateProvider = activationStateProvider;
    this.hcePluginProvider = hcePluginProvider;
    this.hashUtilsProvider = hashUtilsProvider;
    this.gcmRegistrarProvider = gcmRegistrarProvider;
    this.userIdSupplier = userIdSupplier;
  }

  @Override
  public ActivateWalletUseCase get() {
    // Each call yields a separate use case, so callers of get never share credentials, gcmToken or
    // retryCount.
    return createInstance(contextProvider, settingsStoreProvider, activationStateProvider, hcePluginProvider, hashUtilsProvider, gcmRegistrarProvider, userIdSupplier);
  }

  public static ActivateWalletUseCase createInstance(
      Provider<Context> contextProvider,
      Provider<WalletSettingsStore> settingsStoreProvider,
      Provider<OnboardingState> activationStateProvider,
      Provider<SeitcPlugin> hcePluginProvider,
      Provider<CryptoUtils> hashUtilsProvider,
      Provider<GcmTokenFetcher> gcmRegistrarProvider,
      Provider<UserIdProvider> userIdSupplier) {
    // The no-argument constructor leaves every dependency null, and all seven setter calls below
    // must run before activate is used.
    ActivateWalletUseCase instance = new ActivateWalletUseCase();
    // Each provider's get is called once per instance. The order of these lines is free, because
    // each setter only assigns one field.
    ActivateWalletUseCaseMembersInjector.setContext(instance, contextProvider.get());
    ActivateWalletUseCaseMembersInjector.setSettingsStore(instance, settingsStoreProvider.get());
    ActivateWalletUseCaseMembersInjector.setActivationState(instance, activationStateProvider.get());
    ActivateWalletUseCaseMembersInjector.setHcePlugin(instance, hcePluginProvider.get());
    ActivateWalletUseCaseMembersInjector.setHashUtils(instance, hashUtilsProvider.get());
    ActivateWalletUseCaseMembersInjector.setGcmRegistrar(instance, gcmRegistrarProvider.get());
    ActivateWalletUseCaseMembersInjector.setUserIdProvider(instance, userIdSupplier.get());
    return instance;
  }

  public static ActivateWalletUseCaseFactory newFactory(
      Provider<Context> contextProvider,
      Provider<WalletSettingsStore> settingsStoreProvider,
      Provider<OnboardingState> activationStateProvider,
      Provider<SeitcPlugin> hcePluginProvider,
      Provider<CryptoUtils> hashUtilsProvider,
      Provider<GcmTokenFetcher> gcmRegistrarProvider,
      Provider<UserIdProvider> userIdSupplier) {
    // Equivalent to calling the constructor with the same seven providers.
    return new ActivateWalletUseCaseFactory(contextProvider, settingsStoreProvider, activationStateProvider, hcePluginProvider, hashUtilsProvider, gcmRegistrarProvider, userIdSupplier);
  }

  public static ActivateWalletUseCase newInstance() {
    // Unlike createInstance, this sets none of the injected fields. The caller must fill them
    // through ActivateWalletUseCaseMembersInjector before activate.
    return new ActivateWalletUseCase();
  }
}
