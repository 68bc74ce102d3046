/*
 * Reply with no fields beyond token and result; only its identifier differs.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class KeyReplenishmentResponse extends BaseTokenResponse {

    @Override
    public String getRequestId() {
        return "KRE";
    }
}
