/*
 * Static setters for a NewCardNavigator's plugin and onboarding state. launch() reads both fields,
 * so each must be set before a navigator is used.
 */
package com.garlaro.hce_wallet.ui.newcard;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.OnboardingState;

public final class NewCardNavigatorInjector {
  public static void setPlugin(NewCardNavigator instance, SeitcPlugin plugin) {
    instance.plugin = plugin;
  }

  public static void setCardStore(NewCardNavigator instance, OnboardingState cardStore) {
    instance.cardStore = cardStore;
  }
}
