/*
 * Asks the wallet server to send a one-time password for a correlation id and, after success,
 * records on the matching local card that it was sent.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.UnrecoverableSendOTPException;
import com.garlaro.hce_wallet.wsapi.model.SendOTPResponse;

public class SendOtpUseCase extends BaseUseCase<Void> {

    WalletServerService walletServerService;
    CardStore cardStore;

    /**
     * Set through setCorrelationId before doWork; it is sent to the server and also parsed into a
     * card id.
     */
    private String correlationId;

    @Override
    public Void doWork() throws Exception {
        checkSession();
        SendOTPResponse body = walletServerService.sendOTP(correlationId).execute().body();
        checkResponse(body, SendOTPResponse.class);
        checkSessionExpired(body);
        // Result "06" is tested after the session-expiry check but before checkSuccess, so it
        // raises UnrecoverableSendOTPException instead of the generic server exception.
        if ("06".equals(body.getResult()))
            throw new UnrecoverableSendOTPException();
        checkSuccess(body);
        storeToken(body);
        // After success, the card the correlation id parses to is marked as OTP sent. An id that parses to
        // null leaves the store untouched.
        CardId cardId = cardStore.parseCardId(correlationId);
        if (cardId != null) {
            cardStore.markOtpSent(cardId);
        }
        // With Void as the result type, null is the only value returned on success; failures leave
        // by exception.
        return null;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

}
