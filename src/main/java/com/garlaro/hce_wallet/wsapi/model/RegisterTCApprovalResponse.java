/*
 * Token response with no extra fields, reporting request id "RTC".
 */
package com.garlaro.hce_wallet.wsapi.model;

public class RegisterTCApprovalResponse extends BaseTokenResponse
{
    @Override
    public String getRequestId() {
        return "RTC";
    }
}
