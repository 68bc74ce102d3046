/*
 * Holds a card list with two flags, NFC enabled and PIN set, all fixed at construction and exposed
 * only through getters.
 */
package com.garlaro.hce_wallet.use_cases.results;

import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.utils.Logger;

import java.util.List;

public class CardListResult {

    private List<Card> cards;
    private boolean nfcEnabled;
    private boolean pinSet;

    public List<Card> getCards() {
        return cards;
    }

    public boolean isNfcEnabled() {
        return nfcEnabled;
    }

    public boolean isPinSet() {
        return pinSet;
    }

    public CardListResult(List<Card> cards, boolean nfcEnabled, boolean pinSet) {
        this.cards = cards;
        this.nfcEnabled = nfcEnabled;
        this.pinSet = pinSet;
        // Logging is skipped when cards is null, because cards.size() would throw; the list itself
        // is still stored as given, null included.
        if (cards != null)
            Logger.logMessage("cards: " + cards.size() + ", " + nfcEnabled + ", " + pinSet);
    }
}
