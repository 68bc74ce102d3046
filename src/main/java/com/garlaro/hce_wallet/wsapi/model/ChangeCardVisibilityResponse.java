/*
 * Only overrides getRequestId; token and result come from the inherited classes.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class ChangeCardVisibilityResponse extends BaseTokenResponse {

    @Override
    public String getRequestId() {
        return "CCV";
    }
}
