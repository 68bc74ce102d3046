package app.codec;

import java.util.Arrays;

/**
 * A session key and the signed response data kept with it, stored as a one-byte signature length,
 * the signature, then the key.
 */
public class KeyBlob implements Wipeable {
    private byte[] signature;
    private byte[] key;

    public static KeyBlob fromBytes(byte[] data) {
        if (data == null || data.length < 1 || data.length < 1 + (data[0] & 0xFF)) {
            throw new IllegalArgumentException();
        }
        int length = data[0] & 0xFF;
        KeyBlob blob = new KeyBlob();
        blob.signature = Arrays.copyOfRange(data, 1, 1 + length);
        blob.key = Arrays.copyOfRange(data, 1 + length, data.length);
        return blob;
    }

    public byte[] getSignature() {
        return signature;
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
        signature = Wipes.wipeBytes(signature);
        key = Wipes.wipeBytes(key);
    }
}
