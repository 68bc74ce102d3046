/*
 * Injects a CardStore into ChangeCardsOrderActivity by writing it straight into the activity's
 * cardRepository field.
 */
package com.garlaro.hce_wallet.ui.settings;

import com.garlaro.hce_wallet.state.stored.CardStore;

public final class ChangeCardsOrderMembersInjector {
    public static void injectCardStore(ChangeCardsOrderActivity instance, CardStore cardStore) {
        instance.cardRepository = cardStore;
    }
}
