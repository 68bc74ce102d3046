/*
 * Static setters that write dependencies straight into package-visible fields of a WalletActivity,
 * one field per method, so they can be filled after the activity exists. Each call overwrites the
 * field's previous value.
 */
package com.garlaro.hce_wallet.ui.main;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.ui.newcard.NewCardNavigator;

public final class WalletActivityInjector {
  public static void setStoredCardState(WalletActivity instance, CardStore storedCardState) {
    instance.cardStore = storedCardState;
  }

  public static void setWalletNavigator(WalletActivity instance, WalletNavigator walletNavigator) {
    instance.walletNavigator = walletNavigator;
  }

  public static void setWalletCardFactory(WalletActivity instance,
      WalletBroadcastHandler walletCardFactory) {
    instance.walletBroadcastHandler = walletCardFactory;
  }

  /**
   * The provider itself is stored rather than a navigator, so the activity decides when to call
   * get().
   */
  public static void setNewCardNavigatorProvider(WalletActivity instance,
      javax.inject.Provider<NewCardNavigator> newCardNavigatorProvider) {
    instance.newCardNavigatorProvider = newCardNavigatorProvider;
  }
}
