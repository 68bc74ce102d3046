package app.codec;

/**
 * Interface for classes that carry parameters for cryptographic algorithms.
 */
public interface KeyParams {
}
