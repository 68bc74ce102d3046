/*
 * Reads the authenticated cards from the card store and wraps them in a CardListResult. The result
 * also carries the plugin's activation flag and whether any of the cards is an HCE card. doWork
 * delegates to loadCardState.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.mvp.UseCase;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.use_cases.results.CardListResult;

import java.util.List;

public class LoadCardsState extends UseCase {

    CardStore cardStore;
    SeitcPlugin plugin;

    @Override
    public Object doWork() throws Exception {
        return loadCardState();
    }

    public CardListResult loadCardState() throws Exception {

        List<Card> cards = cardStore.findCards(CardAuthState.create().withAuth(true));
        boolean hasHceCard = false;
        // The loop keeps scanning after a match, but the flag only moves from false to true. An
        // empty list leaves it false.
        for (Card card : cards) {
            if (card.isHCECard()) hasHceCard = true;
        }

        CardListResult result = new CardListResult(cards, plugin.isActivated(), hasHceCard);

        return result;
    }
}
