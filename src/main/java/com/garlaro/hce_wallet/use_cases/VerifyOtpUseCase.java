/*
 * Submits a correlation id and an entered one-time password to the wallet server. On success, it
 * stores the returned token status in the card store under that correlation id.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.use_cases.results.ErrorInfo;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongOTPException;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongOTPLimitExceededException;
import com.garlaro.hce_wallet.wsapi.model.SendOTPResponse;
import com.garlaro.hce_wallet.wsapi.model.VerifyOTPRequestBody;
import com.garlaro.hce_wallet.wsapi.model.VerifyOTPResponse;

public class VerifyOtpUseCase extends BaseUseCase<ErrorInfo> {

    WalletServerService walletServerService;
    CardStore cardStore;

    private String correlationId;
    /**
     * Both values come from setCorrelationIdAndOtp, which must run before doWork.
     */
    private String otp;

    @Override
    public ErrorInfo doWork() throws Exception {
        checkSession();
        VerifyOTPRequestBody requestBody = new VerifyOTPRequestBody();
        requestBody.setCorrelationId(correlationId);
        requestBody.setOtp(otp);
        VerifyOTPResponse body = walletServerService.verifyOTP(requestBody).execute().body();
        checkResponse(body, SendOTPResponse.class);
        checkSessionExpired(body);
        // Wrong-OTP and limit-exceeded replies are tested after session expiry and before
        // checkSuccess, and each raises its own exception carrying the request id and result. If
        // both flags are set, WrongOTPException wins because it is tested first.
        if (body.isWrongOTPErrorResponse())
            throw new WrongOTPException(body.getRequestId(), body.getResult());
        if (body.isWrongOTPLimitExceeded())
            throw new WrongOTPLimitExceededException(body.getRequestId(), body.getResult());
        checkSuccess(body);
        storeToken(body);
        cardStore.putProperty(correlationId, body.getTokenStatus());
        // An empty ErrorInfo signals success; failures leave doWork only by exception.
        return new ErrorInfo();
    }

    public void setCorrelationIdAndOtp(String correlationId, String otp) {
        this.correlationId = correlationId;
        this.otp = otp;
    }
}
