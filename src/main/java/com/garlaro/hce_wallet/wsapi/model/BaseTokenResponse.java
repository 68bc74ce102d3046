/*
 * Adds a token string alongside the inherited result code; it is set only through setToken.
 */
package com.garlaro.hce_wallet.wsapi.model;

public abstract class BaseTokenResponse extends BaseResponse {
    private String mToken;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }
}
