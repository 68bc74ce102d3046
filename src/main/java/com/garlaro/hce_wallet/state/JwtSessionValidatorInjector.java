/*
 * Writes the key list directly into a validator's package-visible field, with no check or copy.
 */
package com.garlaro.hce_wallet.state;

import java.security.PublicKey;
import java.util.List;

public final class JwtSessionValidatorInjector {
  public static void setPublicKeys(JwtSessionValidator injectable, List<PublicKey> publicKeys) {
    injectable.publicKeys = publicKeys;
  }
}
