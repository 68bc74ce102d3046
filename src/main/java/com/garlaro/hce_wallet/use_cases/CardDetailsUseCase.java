/*
 * Loads one card and its stored file. For HCE cards only, it adds whether the card is the default
 * HCE card, when it was last used, its index in the card store, and whether more than one
 * non-physical authorized card exists. setCardId must be called before doWork.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.mvp.UseCase;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.use_cases.results.CardState;
import com.garlaro.hce_wallet.utils.Logger;

import java.io.File;
import java.util.Date;

public class CardDetailsUseCase extends UseCase<CardState>{
    CardStore cardStore;

    WalletSettingsStore hceSettingsStore;

    private CardId cardId;

    public CardDetailsUseCase() {

    }

    @Override
    public CardState doWork() throws Exception {

        return loadCardDetails();
    }

    public CardDetailsUseCase setCardId(CardId cardId){
        this.cardId = cardId;
        return this;
    }

    public CardState loadCardDetails() throws Exception {

        // cardId must already be set; if it is null, this line throws NullPointerException.
        Logger.logMessage("crd det " + cardId.getUnifiedId());
        Card card = cardStore.findCard(CardAuthState.create().withCardId(cardId));
        File cardFile = cardStore.getCardFile(card.getCardId());

        CardState cardState = new CardState();
        cardState.setCard(card);
        cardState.setFile(cardFile);

        Logger.logMessage("hce: " + card.isHCECard());

        if (card.isHCECard()){

            String defaultCardId = hceSettingsStore.getSettings().getDefaultHCECardId();
            // equals returns false when no default HCE card id is stored (null), so the card is
            // then reported as not active.
            cardState.setActive(cardId.getVCardId().equals(defaultCardId));

            Long lastUsed = cardStore.getCardLastUsed(card.getCardId());
            if (lastUsed != null){
                cardState.setLastUsed(new Date(lastUsed));
            }

            // setAttempts receives the card's index as returned by the card store.
            cardState.setAttempts(cardStore.getCardIndex(card));

            // True only when there are two or more non-physical authorized cards; with exactly one
            // it is false.
            cardState.setConfirmed(cardStore.findCards(CardAuthState.create().withPhysical(false).withAuth(true)).size() > 1);
        }

        return cardState;
    }
}
