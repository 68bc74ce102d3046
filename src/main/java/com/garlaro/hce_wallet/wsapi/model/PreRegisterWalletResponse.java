package com.garlaro.hce_wallet.wsapi.model;

public class PreRegisterWalletResponse extends BaseResponse
{
    /**
     * The wallet was pre-registered before; the caller treats this as success.
     */
    public boolean isAlreadyPreRegisteredErrorCode()
    {
        return "10".equals(getResult());
    }

    @Override
    public String getRequestId()
    {
        return "PRW";
    }
}
