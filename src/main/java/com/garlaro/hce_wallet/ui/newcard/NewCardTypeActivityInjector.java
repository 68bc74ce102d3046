package com.garlaro.hce_wallet.ui.newcard;

import com.garlaro.hce_wallet.state.stored.OnboardingState;

public final class NewCardTypeActivityInjector {
  /**
   * cardState is read in onCreateAuthorized, so it must be set before that.
   */
  public static void setCardState(NewCardTypeActivity instance, OnboardingState cardState) {
    instance.cardState = cardState;
  }
}
