/*
 * Cancels a card's digitization on the wallet server and, once the reply passes every check,
 * removes the matching card from the local store.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.use_cases.results.DeletionResult;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.CancelDigitizationResponse;

public class CancelDigitizationUseCase extends BaseUseCase<DeletionResult> {

    WalletServerService walletServerService;
    CardStore cardStore;

    /**
     * Must be set through setTokenId before doWork; it is both sent to the server and parsed into
     * the local card id.
     */
    private String tokenId;

    @Override
    public DeletionResult doWork() throws Exception {
        checkSession();
        CancelDigitizationResponse body = walletServerService.cancelDigitization(tokenId).execute().body();
        checkResponse(body, CancelDigitizationResponse.class);
        checkSessionExpired(body);
        checkSuccess(body);
        storeToken(body);
        // The local card is removed only after all checks pass and the token is stored, so a
        // failed call leaves the card in place.
        CardId cardId = cardStore.parseCardId(tokenId);
        cardStore.removeCard(cardId);
        return new DeletionResult();
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

}
