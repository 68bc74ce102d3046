/*
 * Assigns the card store that onCreateAuthorized reads, so it must be set before that method runs.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.terms;

import com.garlaro.hce_wallet.state.stored.CardStore;

public final class PhysicalCardTCActivityInjector {
  @SuppressWarnings("all")
  public static void injectCardStore(PhysicalCardTCActivity target, CardStore object) {
    target.cardStore = object;
  }
}
