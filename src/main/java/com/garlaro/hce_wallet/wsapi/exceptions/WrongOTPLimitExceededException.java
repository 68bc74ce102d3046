/*
 * Separate type from WrongOTPException; both take a message and response code, and neither
 * subclasses the other.
 */
package com.garlaro.hce_wallet.wsapi.exceptions;

public class WrongOTPLimitExceededException extends GenericWalletServerAPIException {
    public WrongOTPLimitExceededException(String message, String responseCode) {
        super(message, responseCode);
    }
}
