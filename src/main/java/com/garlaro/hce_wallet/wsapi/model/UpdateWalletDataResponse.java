/*
 * Token response for a wallet data update that adds a token status String, null until set, with
 * request id "UWD".
 */
package com.garlaro.hce_wallet.wsapi.model;

public class UpdateWalletDataResponse extends BaseTokenResponse
{
    private String mTokenStatus;

    public String getTokenStatus() {
        return mTokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.mTokenStatus = tokenStatus;
    }

    @Override
    public String getRequestId()
    {
        return "UWD";
    }
}
