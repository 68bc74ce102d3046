/*
 * Subtype of GenericWalletServerAPIException whose only constructor forwards a message and a
 * response code.
 */
package com.garlaro.hce_wallet.wsapi.exceptions;

public class ApplicationNotSupportedException extends GenericWalletServerAPIException {
    public ApplicationNotSupportedException(String message, String responseCode) {
        super(message, responseCode);
    }
}
