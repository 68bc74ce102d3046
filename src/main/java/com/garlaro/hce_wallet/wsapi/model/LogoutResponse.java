/*
 * Logout response whose only behavior is returning the fixed request id "LGO".
 */
package com.garlaro.hce_wallet.wsapi.model;

public class LogoutResponse extends BaseResponse
{
    @Override
    public String getRequestId()
    {
        return "LGO";
    }
}
