/*
 * No extra fields or checks; the response is told apart only by its identifier.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class DeleteWalletResponse extends BaseTokenResponse {
    @Override
    public String getRequestId() {
        return "DWA";
    }
}
