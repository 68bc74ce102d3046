/*
 * Delete reply whose only extra check is result code "02", tested by isWrongPinErrorResponse.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class DeleteCardResponse extends BaseTokenResponse {

    public boolean isWrongPinErrorResponse() {
        return "02".equals(getResult());
    }

    @Override
    public String getRequestId() {
        return "DCR";
    }
}
