/*
 * Request payload pairing the new PIN with the old one; both are plain strings and start as null.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class ChangePinRequestBody {
    private String mPin;
    private String mOldPin;

    public String getPin() {
        return mPin;
    }

    public void setPin(String pin) {
        this.mPin = pin;
    }

    public String getOldPin() {
        return mOldPin;
    }

    public void setOldPin(String oldPin) {
        this.mOldPin = oldPin;
    }
}
