/*
 * Static setters that write a CardStore and a SessionManager directly into the package-visible
 * cardStore and authState fields of a CallCenterCardAuthorizationActivity, without any null check.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;

public final class CallCenterCardAuthorizationActivityInjector {
  public static void setStoredState(CallCenterCardAuthorizationActivity object, CardStore arg) {
    object.cardStore = arg;
  }

  public static void setState(CallCenterCardAuthorizationActivity object, SessionManager arg) {
    object.authState = arg;
  }
}
