/*
 * Holds the current session token and its status, passing each new token to a validator and
 * clearing everything once the validator rejects it. Every method is synchronized on the instance.
 */
package com.garlaro.hce_wallet.state;

import com.garlaro.hce_wallet.utils.Logger;

public class SessionManager {
    public enum TokenStatus { Session, Correlation, Unavailable }

    SessionValidator validator;

    private String token;
    private TokenStatus tokenStatus = TokenStatus.Unavailable;

    public synchronized String getToken() {
      return token;
    }

    public synchronized void setToken(String token, TokenStatus status) {
        Logger.logMessage("setting token");

      this.token = token;

      validator.storeToken(token);

      tokenStatus = status;
    }

    public synchronized TokenStatus getStatus() {
        // A status stored together with a null token still reads as Unavailable.
        return getToken() != null ? tokenStatus : TokenStatus.Unavailable;
    }

    public synchronized boolean isValid() {
      // A failed check also wipes the token, so isValid changes state.
      if (validator.isValid()) return true;

        clearSession();

      return false;
    }

    public synchronized void clearSession() {
      Logger.logMessage("clearing session");

      validator.clear();

      token = null;
      tokenStatus = TokenStatus.Unavailable;
    }
}
