/*
 * Token response with request id "RW" that can flag one specific result code.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class RegisterWalletResponse extends BaseTokenResponse
{
    /**
     * True only when the inherited result equals "08" exactly; "8" or null give false.
     */
    public boolean isTimeExpiredResponseError()
    {
        return "08".equals(getResult());
    }

    @Override
    public String getRequestId()
    {
        return "RW";
    }
}
