package app.codec;

import java.util.Arrays;

/**
 * CVM state of a payment: the 16-byte IV, the 8-byte key id and the tag that follows them.
 */
public class SecretBlob implements Wipeable {
    private static final int IV_LENGTH = 16;
    private static final int KEY_ID_LENGTH = 8;
    private byte[] iv;
    private byte[] keyId;
    private byte[] tag;

    public static SecretBlob fromBytes(byte[] data) {
        if (data == null || data.length < IV_LENGTH + KEY_ID_LENGTH) {
            throw new IllegalArgumentException();
        }
        SecretBlob blob = new SecretBlob();
        blob.iv = Arrays.copyOf(data, IV_LENGTH);
        blob.keyId = Arrays.copyOfRange(data, IV_LENGTH, IV_LENGTH + KEY_ID_LENGTH);
        blob.tag = Arrays.copyOfRange(data, IV_LENGTH + KEY_ID_LENGTH, data.length);
        return blob;
    }

    public byte[] getIv() {
        return iv;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public byte[] getKeyId() {
        return keyId;
    }

    public byte[] getTag() {
        return tag;
    }

    @Override
    public void wipe() {
        iv = Wipes.wipeBytes(iv);
        keyId = Wipes.wipeBytes(keyId);
        tag = Wipes.wipeBytes(tag);
    }
}
