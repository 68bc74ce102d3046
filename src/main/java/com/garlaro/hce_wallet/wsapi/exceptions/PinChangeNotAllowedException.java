/*
 * Its constructor requires both a message and a response code and forwards them to the parent.
 */
package com.garlaro.hce_wallet.wsapi.exceptions;

public class PinChangeNotAllowedException extends GenericWalletServerAPIException {
    public PinChangeNotAllowedException(String message, String responseCode) {
        super(message, responseCode);
    }
}
