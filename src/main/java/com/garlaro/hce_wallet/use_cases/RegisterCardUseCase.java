/*
 * Registers a card with the wallet server under its vCardId and saves the details the server
 * returns as stored card data. It checks the response inline instead of using the shared check
 * helpers. A null body, an expired session or an unsuccessful result each throw before storeToken
 * runs or anything is saved.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.CardData;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.use_cases.results.SyncResult;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.GenericWalletServerAPIException;
import com.garlaro.hce_wallet.wsapi.exceptions.SessionExpiredException;
import com.garlaro.hce_wallet.wsapi.model.RegisterCardResponse;

public class RegisterCardUseCase extends BaseUseCase {

    CardStore cardStorage;

    WalletSettingsStore settingsStore;

    WalletServerService walletServer;

    /**
     * Must be set before doWork; only its vCardId is read.
     */
    private CardId cardId;

    @Override
    public Object doWork() throws Exception {
        return registerCard();
    }

    public void setCardId(CardId cardId) {
        this.cardId = cardId;
    }

    public SyncResult registerCard() throws Exception {
        String requestId = cardId.getVCardId();
        Logger.logMessage("reg hce: " + requestId);
        RegisterCardResponse body = walletServer.registerCard(requestId).execute().body();
        // With no body there is no request id to report, so a newly built response object supplies
        // its default one.
        if (body == null) {
            throw new GenericWalletServerAPIException(new RegisterCardResponse().getRequestId(), GenericWalletServerAPIException.GENERIC_ERROR_RESULT);
        }
        if (body.isSessionExpiredErrorResponse()) {
            throw new SessionExpiredException();
        }
        // The server's own result value goes into the exception, so callers can tell failure kinds
        // apart.
        if (!body.isSuccess()) {
            throw new GenericWalletServerAPIException(body.getRequestId(), body.getResult());
        }

        // Runs only for a successful response.
        storeToken(body);

        CardData cardData = new CardData();
        // The stored id pairs the vCardId sent in the request with the token id the server
        // assigned.
        cardData.setCardId(CardId.create(requestId, body.getTokenID()));
        cardData.setCardFileData(body.getCardImage());
        cardData.setTmsData(body.getTermCondition());
        cardData.setMaskedCardNumber(body.getMaskedPAN());
        cardData.setTokenStatus(body.getTokenStatus());
        cardData.setCardType(body.getCardType());
        cardData.setSchemaId(body.getSchemaId());
        cardData.setTokenExpiration(body.getTokenExpireDate());

        cardStorage.saveEvent(cardData);

        // Returns an empty SyncResult, since the outcome is the saved card data.
        return new SyncResult();
    }
}
