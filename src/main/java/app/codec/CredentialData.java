package app.codec;

/** Credentials a credential parameter carries. */
public class CredentialData {
}
