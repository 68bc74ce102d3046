/*
 * Asks the wallet server to replenish keys for one card, then blocks for a fixed pause before
 * returning. setCardId must be called first, and it returns this for chaining.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.KeyReplenishmentResponse;

public class ReplenishKeysUseCase extends BaseUseCase {

    WalletServerService walletServer;

    private CardId cardId;

    @Override
    public Object doWork() throws Exception {
        return replenishKeys();
    }

    public Void replenishKeys() throws Exception {
        KeyReplenishmentResponse body = walletServer.keyReplenishment(cardId.getVCardId()).execute().body();

        checkResponse(body, KeyReplenishmentResponse.class);
        // Here storeToken runs before checkSuccess, so it runs for any response that checkResponse
        // lets through. No session-expiry check is made.
        storeToken(body);
        checkSuccess(body);

        // Blocks the calling thread for 2.5 seconds after a successful check. An interrupt ends
        // the pause early with InterruptedException, which propagates to the caller.
        Thread.sleep(2500);

        return null;
    }

    public ReplenishKeysUseCase setCardId(CardId cardId) {
        this.cardId = cardId;
        return this;
    }
}
