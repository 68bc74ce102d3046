package app.codec;

import java.security.SecureRandom;

/**
 * Holds a {@link SecureRandom} and a wrapped {@link Encoder}.
 *
 */
public class RandomEncoder implements Encoder {

    private SecureRandom random;
    private Encoder encoder;

    /**
     * Both getters return the stored references directly, without copying.
     */
    public SecureRandom getRandom() {
        return random;
    }

    public Encoder getEncoder() {
        return encoder;
    }

}
