/*
 * Token response adding a token status and two result-code checks, with request id "VOT".
 */
package com.garlaro.hce_wallet.wsapi.model;

public class VerifyOTPResponse extends BaseTokenResponse
{
    private String mTokenStatus;

    public String getTokenStatus() {
        return mTokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.mTokenStatus = tokenStatus;
    }

    /**
     * Exact match on "02"; the sibling check matches "20", so neither accepts the other's code and
     * a null result fails both.
     */
    public boolean isWrongOTPErrorResponse()
    {
        return "02".equals(getResult());
    }

    public boolean isWrongOTPLimitExceeded()
    {
        return "20".equals(getResult());
    }

    @Override
    public String getRequestId() {
        return "VOT";
    }
}
