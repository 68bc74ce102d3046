/*
 * Deletes one card. configure stores the card id and PIN and returns this for chaining. deleteCard
 * (also reached through doWork) then sends the PIN and token id to the server, runs the response
 * checks, stores the returned token and removes the card from the local store. configure must run
 * first, since deleteCard dereferences cardId.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongPinException;
import com.garlaro.hce_wallet.wsapi.model.DeleteCardRequestBody;
import com.garlaro.hce_wallet.wsapi.model.DeleteCardResponse;

public class DeleteCardUseCase extends BaseUseCase {
    WalletServerService walletServer;
    CardStore cardStore;
    
    private CardId cardId;
    private String pin;

    @Override
    public Object doWork() throws Exception {
        return deleteCard();
    }

    public DeleteCardUseCase configure(CardId cardId, String pin)
    {
        this.cardId = cardId;
        this.pin = pin;
        return this;
    }
    
    public Void deleteCard() throws Exception {
        DeleteCardRequestBody body = new DeleteCardRequestBody();
        body.setPin(pin);
        body.setTokenId(cardId.getTokenId());
        
        DeleteCardResponse r = walletServer.deleteCard(body).execute().body();
        checkResponse(r, DeleteCardResponse.class);
        checkSessionExpired(r);
        // The wrong-PIN case comes after checkSessionExpired but before checkSuccess, so it
        // surfaces as WrongPinException.
        if(r.isWrongPinErrorResponse())
        {
            throw new WrongPinException(r.getRequestId(), r.getResult());
        }
        checkSuccess(r);

        // The token is stored and the card removed only after checkSuccess has returned.
        storeToken(r);
        cardStore.removeCard(cardId);

        return null;
    }
}
