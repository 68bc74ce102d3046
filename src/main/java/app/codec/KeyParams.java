package app.codec;

/**
 * Interface for classes that carry parameters for cryptographic algorithms.
 */
public interface KeyParams {
    /** Tag of the key parameters a card answers GENERATE AC with. */
    byte[] TAG = {(byte) 0xDF, (byte) 0x3E};
}
