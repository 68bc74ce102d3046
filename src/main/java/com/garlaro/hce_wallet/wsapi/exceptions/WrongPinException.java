/*
 * Message and response code are forwarded unchanged; catch this type to single it out.
 */
package com.garlaro.hce_wallet.wsapi.exceptions;

public class WrongPinException extends GenericWalletServerAPIException {
    public WrongPinException(String message, String responseCode) {
        super(message, responseCode);
    }
}
