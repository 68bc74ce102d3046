/*
 * Token response for wallet reactivation that adds one activation code, null until set, and
 * reports the request id "REW".
 */
package com.garlaro.hce_wallet.wsapi.model;

public class ReactivateWalletResponse extends BaseTokenResponse
{
    private String mActivationCode;

    public String getActivationCode()
    {
        return mActivationCode;
    }

    public void setActivationCode(String activationCode)
    {
        this.mActivationCode = activationCode;
    }

    @Override
    public String getRequestId()
    {
        return "REW";
    }
}
