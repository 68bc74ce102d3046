package app.codec;

import java.util.Arrays;

/** A session key and its IV, stored as the 16-byte IV followed by the key. */
public class KeyMaterial implements Wipeable {
    private static final int IV_LENGTH = 16;
    private byte[] iv;
    private byte[] key;

    public static KeyMaterial fromBytes(byte[] data) {
        if (data == null || data.length < IV_LENGTH) {
            throw new IllegalArgumentException();
        }
        KeyMaterial material = new KeyMaterial();
        material.iv = Arrays.copyOf(data, IV_LENGTH);
        material.key = Arrays.copyOfRange(data, IV_LENGTH, data.length);
        return material;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        if (this.key != key) {
            Wipes.wipeBytes(this.key);
        }
        this.key = key;
    }

    @Override
    public void wipe() {
        iv = Wipes.wipeBytes(iv);
        key = Wipes.wipeBytes(key);
    }
}
