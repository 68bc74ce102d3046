package com.garlaro.hce_wallet.ui.main;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

public final class WalletNavigatorInjector {
  public static void injectWalletState(WalletNavigator instance, OnboardingState walletState) {
    instance.walletState = walletState;
  }

  public static void injectSessionManager(WalletNavigator instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCardStore(WalletNavigator instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void injectWalletSettings(WalletNavigator instance, WalletSettingsStore walletSettings) {
    instance.walletSettings = walletSettings;
  }

  public static void injectPlugin(WalletNavigator instance, SeitcPlugin plugin) {
    instance.plugin = plugin;
  }
}
