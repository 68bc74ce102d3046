/*
 * Checked exception with no fields or constructors beyond the implicit default one.
 */
package com.garlaro.hce_wallet.wsapi.exceptions;

public class UnrecoverableSendOTPException extends Exception {

}
