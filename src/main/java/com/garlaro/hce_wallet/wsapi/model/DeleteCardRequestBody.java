/*
 * Request payload naming the token to delete together with the PIN; both fields stay null until
 * their setters run.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class DeleteCardRequestBody {
    private String mTokenId;
    private String mPin;

    public String getTokenId() {
        return mTokenId;
    }

    public void setTokenId(String tokenId) {
        this.mTokenId = tokenId;
    }

    public String getPin() {
        return mPin;
    }

    public void setPin(String pin) {
        this.mPin = pin;
    }
}
