/*
 * Adds checks for result codes "07" and "02"; either makes isSuccess false, since that needs
 * exactly "00".
 */
package com.garlaro.hce_wallet.wsapi.model;

public class ChangePinResponse extends BaseTokenResponse {

    public boolean isPinChangeNotAllowedResponseError() {
        return "07".equals(getResult());
    }

    public boolean isWrongPinResponseError() { return "02".equals(getResult()); }

    @Override
    public String getRequestId() {
        return "CPI";
    }
}
