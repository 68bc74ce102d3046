/*
 * Static setters that assign each of the seven injected fields of ActivateWalletUseCase from
 * outside the class. This works only because the fields are package-private and this class is in
 * the same package. Each setter writes one field with no checks, so a null argument is stored as
 * is.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.utils.CryptoUtils;

public final class ActivateWalletUseCaseMembersInjector {
  /**
   * Called by ActivateWalletUseCaseFactory.createInstance. Calling a setter again replaces the
   * earlier value.
   */
  public static void setContext(ActivateWalletUseCase instance, Context context) {
    instance.context = context;
  }

  public static void setSettingsStore(ActivateWalletUseCase instance,
      WalletSettingsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void setActivationState(ActivateWalletUseCase instance,
      OnboardingState activationState) {
    instance.activationState = activationState;
  }

  public static void setHcePlugin(ActivateWalletUseCase instance, SeitcPlugin hcePlugin) {
    instance.hcePlugin = hcePlugin;
  }

  public static void setHashUtils(ActivateWalletUseCase instance, CryptoUtils hashUtils) {
    instance.hashUtils = hashUtils;
  }

  public static void setGcmRegistrar(ActivateWalletUseCase instance, GcmTokenFetcher gcmRegistrar) {
    instance.gcmRegistrar = gcmRegistrar;
  }

  public static void setUserIdProvider(ActivateWalletUseCase instance,
      UserIdProvider userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }
}
