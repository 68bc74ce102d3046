/*
 * Checks a session token by parsing it as a signed JWT against each configured public key in turn,
 * keeping the first successful parse.
 */
package com.garlaro.hce_wallet.state;

import com.garlaro.hce_wallet.utils.Logger;

import io.jsonwebtoken.Jwt;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.impl.DefaultClaims;

import java.security.PublicKey;
import java.util.List;

public class JwtSessionValidator implements SessionValidator {
    List<PublicKey> publicKeys;

    private Jwt jwt;
    private DefaultClaims claims;

    @Override public void storeToken(String rawToken) {
        clear();

        // Clearing first means a token that no key verifies leaves the validator invalid instead
        // of still holding the previous token.
        for (PublicKey publicKey : publicKeys) if (parseToken(rawToken, publicKey)) return;
    }

    private boolean parseToken(String rawToken, PublicKey publicKey) {
        try {
            jwt = Jwts
                    .parser()
                    .setSigningKey(publicKey)
                    .parseClaimsJws(rawToken);

            claims = (DefaultClaims) jwt.getBody();

            return true;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }

    @Override public boolean isValid() {
        // Valid only after a successful parse and while the expiry time is later than the current
        // clock.
        return jwt != null && claims != null && (claims.getExpiration().getTime() > System.currentTimeMillis());
    }

    @Override public void clear() {
        jwt = null;
        claims = null;
    }
}
