package app.codec;

import java.security.SecureRandom;

/**
 * Holds a {@link SecureRandom} and a wrapped {@link KeyParams}.
 *
 */
public class RandomEncoder implements KeyParams {

    private SecureRandom random;
    private KeyParams encoder;

    /**
     * Both getters return the stored references directly, without copying.
     */
    public SecureRandom getRandom() {
        return random;
    }

    public KeyParams getEncoder() {
        return encoder;
    }

}
