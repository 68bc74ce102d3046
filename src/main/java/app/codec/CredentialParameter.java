/*
 * Lets a CredentialData object be passed wherever Java's KeyStore expects a protection parameter.
 */
package app.codec;

import java.security.KeyStore;

public class CredentialParameter implements KeyStore.ProtectionParameter {

  public final CredentialData credentials;

  public CredentialParameter(final CredentialData credentials) {
    this.credentials = credentials;
  }
}
