/*
 * Builds LoginUseCase instances through the dagger Factory interface from nineteen providers. get
 * passes all of them to createInstance, which constructs a LoginUseCase. It fills three
 * dependencies through BaseUseCaseSetters and the rest through LoginUseCaseMembersInjector. Most
 * dependencies are resolved once per instance. The use cases behind flagged login steps are handed
 * over as providers, so they are created only when loginAndSync or requestLogin calls get.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.SequenceCounter;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  /**
   * Each field is assigned once, in the constructor, and is only read afterwards.
   */
  private   Provider<OnboardingState> activationStateProvider;

  private   Provider<SessionManager> sessionStateProvider;

  /**
   * This provider is used twice in createInstance: once for
   * BaseUseCaseSetters.setActivationProvider and once for
   * LoginUseCaseMembersInjector.setWalletCleanerProvider.
   */
  private   Provider<ResetWalletUseCase> walletCleanerProvider;

  private   Provider<WalletSettingsStore> walletSettingsStoreProvider;

  private   Provider<UpdateWalletDataUseCase> deviceUpdateUseCaseProvider;

  private   Provider<ReactivateWalletUseCase> reactivateUseCaseProvider;

  private   Provider<MigrationUseCase> migrationUseCaseProvider;

  private   Provider<CardStatusSyncUseCase> cardStatusUseCaseProvider;

  private   Provider<ConfigurationUseCase> configurationUseCaseProvider;

  private   Provider<ChangeCardVisibilityUseCase> storedCardsUpdaterProvider;

  private   Provider<Context> contextProvider;

  private   Provider<SeitcPlugin> hcePluginProvider;

  private   Provider<GcmTokenFetcher> gcmRegistrarProvider;

  private   Provider<CryptoUtils> hashUtilsProvider;

  /**
   * Supplies the DeviceFingerprint whose fingerprint goes into the login hash.
   */
  private   Provider<DeviceFingerprint> sessionKeyProvider;

  private   Provider<WalletServerService> walletServerServiceProvider;

  private   Provider<SequenceCounter> sequenceCounterProvider;

  private   Provider<UserIdProvider> userIdSupplier;

  private   Provider<WalletConfig> deviceInfoProvider;

  /**
   * Stores the providers without calling any of them, so nothing is created until get runs.
   */
  public LoginUseCaseFactory(
      Provider<OnboardingState> activationStateProvider,
      Provider<SessionManager> sessionStateProvider,
      Provider<ResetWalletUseCase> walletCleanerProvider,
      Provider<WalletSettingsStore> walletSettingsStoreProvider,
      Provider<UpdateWalletDataUseCase> deviceUpdateUseCaseProvider,
      Provider<ReactivateWalletUseCase> reactivateUseCaseProvider,
      Provider<MigrationUseCase> migrationUseCaseProvider,
      Provider<CardStatusSyncUseCase> cardStatusUseCaseProvider,
      Provider<ConfigurationUseCase> configurationUseCaseProvider,
      Provider<ChangeCardVisibilityUseCase> storedCardsUpdaterProvider,
      Provider<Context> contextProvider,
      Provider<SeitcPlugin> hcePluginProvider,
      Provider<GcmTokenFetcher> gcmRegistrarProvider,
      Provider<CryptoUtils> hashUtilsProvider,
      Provider<DeviceFingerprint> sessionKeyProvider,
      Provider<WalletServerService> walletServerServiceProvider,
      Provider<SequenceCounter> sequenceCounterProvider,
      Provider<UserIdProvider> userIdSupplier,
      Provider<WalletConfig> deviceInfoProvider) {
    this.activationStateProvider = activationStateProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.walletCleanerProvider = walletCleanerProvider;
    this.walletSettingsStoreProvider = walletSettingsStoreProvider;
    this.deviceUpdateUseCaseProvider = deviceUpdateUseCaseProvider;
    this.reactivateUseCaseProvider = reactivateUseCaseProvider;
    this.migrationUseCaseProvider = migrationUseCaseProvider;
    this.cardStatusUseCaseProvider = cardStatusUseCaseProvider;
    this.configurationUseCaseProvider = configurationUseCaseProvider;
    this.storedCardsUpdaterProvider = storedCardsUpdaterProvider;
    this.contextProvider = contextProvider;
    this.hcePluginProvider = hcePluginProvider;
    this.gcmRegistrarProvider = gcmRegistrarProvider;
    this.hashUtilsProvider = hashUtilsProvider;
    this.sessionKeyProvider = sessionKeyProvider;
    this.walletServerServiceProvider = walletServerServiceProvider;
    this.sequenceCounterProvider = sequenceCounterProvider;
    this.userIdSupplier = userIdSupplier;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public LoginUseCase get() {
    // Each call makes a new LoginUseCase, so a pin set on one instance is never seen by another.
    return createInstance(activationStateProvider, sessionStateProvider, walletCleanerProvider, walletSettingsStoreProvider, deviceUpdateUseCaseProvider, reactivateUseCaseProvider, migrationUseCaseProvider, cardStatusUseCaseProvider, configurationUseCaseProvider, storedCardsUpdaterProvider, contextProvider, hcePluginProvider, gcmRegistrarProvider, hashUtilsProvider, sessionKeyProvider, walletServerServiceProvider, sequenceCounterProvider, userIdSupplier, deviceInfoProvider);
  }

  public static LoginUseCase createInstance(
      Provider<OnboardingState> activationStateProvider,
      Provider<SessionManager> sessionStateProvider,
      Provider<ResetWalletUseCase> walletCleanerProvider,
      Provider<WalletSettingsStore> walletSettingsStoreProvider,
      Provider<UpdateWalletDataUseCase> deviceUpdateUseCaseProvider,
      Provider<ReactivateWalletUseCase> reactivateUseCaseProvider,
      Provider<MigrationUseCase> migrationUseCaseProvider,
      Provider<CardStatusSyncUseCase> cardStatusUseCaseProvider,
      Provider<ConfigurationUseCase> configurationUseCaseProvider,
      Provider<ChangeCardVisibilityUseCase> storedCardsUpdaterProvider,
      Provider<Context> contextProvider,
      Provider<SeitcPlugin> hcePluginProvider,
      Provider<GcmTokenFetcher> gcmRegistrarProvider,
      Provider<CryptoUtils> hashUtilsProvider,
      Provider<DeviceFingerprint> sessionKeyProvider,
      Provider<WalletServerService> walletServerServiceProvider,
      Provider<SequenceCounter> sequenceCounterProvider,
      Provider<UserIdProvider> userIdSupplier,
      Provider<WalletConfig> deviceInfoProvider) {
    // Built with the no-argument constructor. Every assignment below must run before loginAndSync,
    // which uses these fields without null checks.
    LoginUseCase instance = new LoginUseCase();
    // The OnboardingState, the SessionManager and the reset provider go through BaseUseCaseSetters
    // into fields that LoginUseCase does not declare itself.
    BaseUseCaseSetters.setStoredState(instance, activationStateProvider.get());
    BaseUseCaseSetters.setState(instance, sessionStateProvider.get());
    BaseUseCaseSetters.setActivationProvider(instance, walletCleanerProvider);
    LoginUseCaseMembersInjector.setWalletSettingsStore(instance, walletSettingsStoreProvider.get());
    // These six remain providers and are resolved inside LoginUseCase only when their step runs.
    LoginUseCaseMembersInjector.setDeviceUpdateUseCaseProvider(instance, deviceUpdateUseCaseProvider);
    LoginUseCaseMembersInjector.setReactivateUseCaseProvider(instance, reactivateUseCaseProvider);
    LoginUseCaseMembersInjector.setWalletCleanerProvider(instance, walletCleanerProvider);
    LoginUseCaseMembersInjector.setMigrationUseCaseProvider(instance, migrationUseCaseProvider);
    LoginUseCaseMembersInjector.setCardStatusUseCaseProvider(instance, cardStatusUseCaseProvider);
    LoginUseCaseMembersInjector.setConfigurationUseCaseProvider(instance, configurationUseCaseProvider);
    // From here on, each provider is resolved immediately and the value itself is stored. One
    // value is then used for every call on this instance.
    LoginUseCaseMembersInjector.setStoredCardsUpdater(instance, storedCardsUpdaterProvider.get());
    LoginUseCaseMembersInjector.setContext(instance, contextProvider.get());
    LoginUseCaseMembersInjector.setHcePlugin(instance, hcePluginProvider.get());
    LoginUseCaseMembersInjector.setGcmRegistrar(instance, gcmRegistrarProvider.get());
    LoginUseCaseMembersInjector.setHashUtils(instance, hashUtilsProvider.get());
    LoginUseCaseMembersInjector.setSessionKeyProvider(instance, sessionKeyProvider.get());
    LoginUseCaseMembersInjector.setWalletServerService(instance, walletServerServiceProvider.get());
    LoginUseCaseMembersInjector.setSequenceCounter(instance, sequenceCounterProvider.get());
    LoginUseCaseMembersInjector.setUserIdProvider(instance, userIdSupplier.get());
    LoginUseCaseMembersInjector.setDeviceInfo(instance, deviceInfoProvider.get());
    return instance;
  }

  /**
   * Returns a LoginUseCase whose injected fields are all still null.
   */
  public static LoginUseCase newInstance() {
    return new LoginUseCase();
  }
}
