/*
 * Writes the CardStore that CardDetailsActivity reads in onCreateAuthorized. The field is
 * package-private, so this class in the same package can assign it.
 */
package com.garlaro.hce_wallet.ui.card;

import com.garlaro.hce_wallet.state.stored.CardStore;

public final class CardDetailsActivityInjector {

  public static void setStore(CardDetailsActivity instance,
                              CardStore store) {
    instance.store = store;
  }
}
