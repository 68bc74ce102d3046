/*
 * Static setters that write the package-private dependency fields of LoginUseCase from the same
 * package. There are seventeen setters, and each assigns one field with no checks. Six of them
 * take a Provider and store it as is, so the use case it yields is created later, when
 * LoginUseCase calls get on it. LoginUseCaseFactory.createInstance calls every setter once on each
 * new instance.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.SequenceCounter;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

public final class LoginUseCaseMembersInjector {
  public static void setWalletSettingsStore(LoginUseCase instance,
      WalletSettingsStore walletSettingsStore) {
    instance.walletSettingsStore = walletSettingsStore;
  }

  /**
   * Stores the provider itself. runDeviceUpdate calls get again each time an update runs, so a
   * single login can make two get calls.
   */
  public static void setDeviceUpdateUseCaseProvider(LoginUseCase instance,
      Provider<UpdateWalletDataUseCase> deviceUpdateUseCaseProvider) {
    instance.deviceUpdateUseCaseProvider = deviceUpdateUseCaseProvider;
  }

  public static void setReactivateUseCaseProvider(LoginUseCase instance,
      Provider<ReactivateWalletUseCase> reactivateUseCaseProvider) {
    instance.reactivateUseCaseProvider = reactivateUseCaseProvider;
  }

  /**
   * LoginUseCaseFactory hands this same provider to BaseUseCaseSetters.setActivationProvider as
   * well. Both requestLogin and loginAndSync call get on it to reset the wallet.
   */
  public static void setWalletCleanerProvider(LoginUseCase instance,
      Provider<ResetWalletUseCase> walletCleanerProvider) {
    instance.walletCleanerProvider = walletCleanerProvider;
  }

  public static void setMigrationUseCaseProvider(LoginUseCase instance,
      Provider<MigrationUseCase> migrationUseCaseProvider) {
    instance.migrationUseCaseProvider = migrationUseCaseProvider;
  }

  public static void setCardStatusUseCaseProvider(LoginUseCase instance,
      Provider<CardStatusSyncUseCase> cardStatusUseCaseProvider) {
    instance.cardStatusUseCaseProvider = cardStatusUseCaseProvider;
  }

  public static void setConfigurationUseCaseProvider(LoginUseCase instance,
      Provider<ConfigurationUseCase> configurationUseCaseProvider) {
    instance.configurationUseCaseProvider = configurationUseCaseProvider;
  }

  /**
   * Unlike the flagged steps, this use case is stored as one instance and reused for every
   * loginAndSync call on the same LoginUseCase.
   */
  public static void setStoredCardsUpdater(LoginUseCase instance,
      ChangeCardVisibilityUseCase storedCardsUpdater) {
    instance.storedCardsUpdater = storedCardsUpdater;
  }

  public static void setContext(LoginUseCase instance, Context context) {
    instance.context = context;
  }

  public static void setHcePlugin(LoginUseCase instance, SeitcPlugin hcePlugin) {
    instance.hcePlugin = hcePlugin;
  }

  public static void setGcmRegistrar(LoginUseCase instance, GcmTokenFetcher gcmRegistrar) {
    instance.gcmRegistrar = gcmRegistrar;
  }

  public static void setHashUtils(LoginUseCase instance, CryptoUtils hashUtils) {
    instance.hashUtils = hashUtils;
  }

  /**
   * The DeviceFingerprint whose getFingerprint value goes into the h3 login hash.
   */
  public static void setSessionKeyProvider(LoginUseCase instance,
      DeviceFingerprint sessionKeyProvider) {
    instance.sessionKeyProvider = sessionKeyProvider;
  }

  public static void setWalletServerService(LoginUseCase instance,
      WalletServerService walletServerService) {
    instance.walletServerService = walletServerService;
  }

  public static void setSequenceCounter(LoginUseCase instance, SequenceCounter sequenceCounter) {
    instance.sequenceCounter = sequenceCounter;
  }

  public static void setUserIdProvider(LoginUseCase instance, UserIdProvider userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }

  /**
   * WalletConfig supplies the certificate hash used in both login hashes.
   */
  public static void setDeviceInfo(LoginUseCase instance, WalletConfig deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
