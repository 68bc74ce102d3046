/*
 * A single static setter that writes a CardStore into an OTPCardAuthorizationActivity's
 * package-visible cardStore field.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import com.garlaro.hce_wallet.state.stored.CardStore;

public final class OTPCardAuthorizationActivityInjector {
  public static void setStoredState(OTPCardAuthorizationActivity object, CardStore arg) {
    object.cardStore = arg;
  }
}
