package app.codec;

/** Cipher a card key template is for. */
public enum AlgorithmType {
    AES,
    DES3
}
