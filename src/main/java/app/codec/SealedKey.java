package app.codec;

import java.util.Arrays;

/**
 * The database key, held while a session is open and wiped when it closes.
 */
public class SealedKey implements Wipeable {
    private byte[] key;

    public SealedKey(byte[] key) {
        this.key = key;
    }

    public byte[] getKey() {
        return key;
    }

    @Override
    public void wipe() {
        if (key != null) {
            Arrays.fill(key, (byte) 0);
            key = null;
        }
    }
}
