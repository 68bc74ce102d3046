/*
 * Writes the validator straight into a manager's package-visible field.
 */
package com.garlaro.hce_wallet.state;

public final class SessionManagerInjector {
  public static void setValidator(SessionManager injectable, SessionValidator validator) {
    injectable.validator = validator;
  }
}
