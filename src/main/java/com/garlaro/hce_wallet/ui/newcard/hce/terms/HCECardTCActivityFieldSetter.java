/*
 * Static setter that writes the CardStore into HCECardTCActivity's package-private cardStore
 * field.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.terms;

import com.garlaro.hce_wallet.state.stored.CardStore;

public final class HCECardTCActivityFieldSetter {
  public static void setCardStore(HCECardTCActivity target, CardStore value) {
    target.cardStore = value;
  }
}
