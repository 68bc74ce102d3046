/*
 * Serializes a record block. When verifySignature succeeds for the CipherKey2 tag, it appends the
 * signed form of that key holder after the base bytes.
 */
package app.codec;

public class PaddedPayload extends RecordBlock {
    public PaddedPayload(byte[] bytes) {
        super(bytes);
    }

    public PaddedPayload() {
        super();
    }

    public CipherKey2 getKeyHolder() {
        return new CipherKey2(wrap(CipherKey2.TAG));
    }

    @Override
    public byte[] toByteArray() {
        byte[] bytes = super.toByteArray();
        if (verifySignature(CipherKey2.TAG)) {
            bytes = Checks.concat(bytes, getKeyHolder().toSignedForm().toBytes());
        }
        return bytes;
    }
}
