/*
 * Token response with no extra fields, reporting request id "SOT".
 */
package com.garlaro.hce_wallet.wsapi.model;

public class SendOTPResponse extends BaseTokenResponse {
    @Override
    public String getRequestId() {
        return "SOT";
    }
}
