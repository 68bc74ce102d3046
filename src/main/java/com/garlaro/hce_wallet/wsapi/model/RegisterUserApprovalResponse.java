/*
 * Token response adding a token status, with request id "RUA".
 */
package com.garlaro.hce_wallet.wsapi.model;

public class RegisterUserApprovalResponse extends BaseTokenResponse
{
    private String mTokenStatus;

    public String getTokenStatus() {
        return mTokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.mTokenStatus = tokenStatus;
    }

    /**
     * True only for the exact result "10"; a null result gives false because equals is called on
     * the literal.
     */
    public boolean isAlreadyRegistered()
    {
        return "10".equals(getResult());
    }

    @Override
    public String getRequestId() {
        return "RUA";
    }
}
