/*
 * Contract for storing a token, judging it usable, and forgetting it.
 */
package com.garlaro.hce_wallet.state;

public interface SessionValidator {
    void storeToken(String rawJwt);
    boolean isValid();
    void clear();
}
