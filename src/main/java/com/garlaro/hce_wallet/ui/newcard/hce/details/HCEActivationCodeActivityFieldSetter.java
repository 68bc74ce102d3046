/*
 * Static setters that write a plugin, an attempt counter and an onboarding state straight into
 * package-private fields of HCEActivationCodeActivity, so code outside the class can supply them;
 * each call overwrites the field's earlier value.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.details;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.PinAttemptCounter;

public final class HCEActivationCodeActivityFieldSetter {
  public static void setPlugin(HCEActivationCodeActivity target, SeitcPlugin value) {
    target.hcePlugin = value;
  }

  public static void setPinAttemptCounter(HCEActivationCodeActivity target, PinAttemptCounter value) {
    // The counter is stored in the field named storedState2.
    target.storedState2 = value;
  }

  public static void setWalletState(HCEActivationCodeActivity target, OnboardingState value) {
    target.walletState = value;
  }
}
