/*
 * Sends a TC approval for the correlation ID set beforehand, requiring an existing session. It
 * then stores the reply's token and removes the card-store property kept under that ID.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.use_cases.results.ConfigResult;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.RegisterTCApprovalRequestBody;
import com.garlaro.hce_wallet.wsapi.model.RegisterTCApprovalResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RegisterTCApprovalUseCase extends BaseUseCase<ConfigResult> {

    WalletServerService walletServer;

    CardStore cardStore;

    /**
     * Must be set with setCorrelationId before doWork; otherwise null is sent and passed to
     * removeProperty.
     */
    private String correlationId;

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    public ConfigResult doWork() throws Exception {

        checkSession();

        RegisterTCApprovalRequestBody requestBody = new RegisterTCApprovalRequestBody();
        requestBody.setCorrelationId(correlationId);
        // Local device time to the minute, written as year-month-day then hour:minute in the
        // default time zone and locale, with no zone in the text.
        requestBody.setApprovalDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));

        RegisterTCApprovalResponse response = walletServer.registerTCApproval(requestBody).execute().body();

        checkResponse(response, RegisterTCApprovalResponse.class);
        checkSessionExpired(response);
        checkSuccess(response);

        storeToken(response);
        // Removed only after every check passes and the token is stored, so a failed call keeps
        // the property.
        cardStore.removeProperty(correlationId);

        return new ConfigResult();
    }
}
