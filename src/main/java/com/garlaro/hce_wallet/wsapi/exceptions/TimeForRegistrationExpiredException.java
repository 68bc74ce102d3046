/*
 * Distinguished only by type; its message and response code are handed to
 * GenericWalletServerAPIException.
 */
package com.garlaro.hce_wallet.wsapi.exceptions;

public class TimeForRegistrationExpiredException extends GenericWalletServerAPIException {
    public TimeForRegistrationExpiredException(String message, String responseCode) {
        super(message, responseCode);
    }
}
