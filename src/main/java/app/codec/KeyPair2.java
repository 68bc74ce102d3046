package app.codec;

/** Request to the server for a key pair. */
public class KeyPair2 {
}
