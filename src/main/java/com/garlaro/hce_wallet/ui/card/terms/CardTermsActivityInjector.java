/*
 * Static setter for the CardStore that CardTermsActivity uses to find the card and read its stored
 * terms bytes.
 */
package com.garlaro.hce_wallet.ui.card.terms;

import com.garlaro.hce_wallet.state.stored.CardStore;

public final class CardTermsActivityInjector {

    public static void setCardStore(CardTermsActivity activity, CardStore cardStore) {
        activity.cardStore = cardStore;
    }
}
