/*
 * Request body pairing a correlation id with the OTP value; both are Strings kept as given, so
 * leading zeros in the OTP survive.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class VerifyOTPRequestBody
{
    private String mCorrelationId;
    private String mOtp;

    public String getCorrelationId() {
        return mCorrelationId;
    }

    public void setCorrelationId(String correlationId) {
        this.mCorrelationId = correlationId;
    }

    public String getOtp() {
        return mOtp;
    }

    public void setOtp(String otp) {
        this.mOtp = otp;
    }
}
