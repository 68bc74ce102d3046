/*
 * Static setters that write collaborators straight into the package-visible fields of a given
 * ResetWalletUseCase, one field per method. No method checks its argument, so a null is stored as
 * is and a second call replaces the first value. Two setters write to fields whose names differ
 * from their own, so wiring must follow parameter types rather than setter names.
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

/**
 * Has only static methods; each needs an already constructed ResetWalletUseCase and returns
 * nothing.
 */
public final class DependenciesInjector {
  public static void setWalletPlugin(ResetWalletUseCase instance, SeitcPlugin walletPlugin) {
    instance.walletPlugin = walletPlugin;
  }

  public static void setCardStore(ResetWalletUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void setHceSettingsStore(ResetWalletUseCase instance,
      WalletSettingsStore hceSettingsStore) {
    instance.hceSettingsStore = hceSettingsStore;
  }

  /**
   * Takes an OnboardingState and stores it in walletStore; match callers by that type.
   */
  public static void setWalletStore(ResetWalletUseCase instance, OnboardingState walletStore) {
    instance.walletStore = walletStore;
  }

  public static void setStateManager(ResetWalletUseCase instance, SessionManager stateManager) {
    instance.stateManager = stateManager;
  }

  public static void setConfigStore(ResetWalletUseCase instance, ServerConfigurationStore configStore) {
    instance.configStore = configStore;
  }

  /**
   * Takes a SequenceCounter despite the setter name. It is stored in the field tokenStore. Match callers by parameter type, not by name.
   */
  public static void setCacheStore(ResetWalletUseCase instance, SequenceCounter cacheStore) {
    instance.tokenStore = cacheStore;
  }

  /**
   * Takes a PinAttemptCounter, which is stored in the field cacheStore.
   */
  public static void setTokenStore(ResetWalletUseCase instance, PinAttemptCounter tokenStore) {
    instance.cacheStore = tokenStore;
  }

  /**
   * Takes a RemovedCardsManager and stores it in keyPlugin.
   */
  public static void setKeyPlugin(ResetWalletUseCase instance, RemovedCardsManager keyPlugin) {
    instance.keyPlugin = keyPlugin;
  }

  /**
   * The Context reference is kept for as long as the instance holds it.
   */
  public static void setContext(ResetWalletUseCase instance, Context context) {
    instance.context = context;
  }
}
