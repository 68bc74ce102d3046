/*
 * Secure message whose constructor passes the caller's tag and raw bytes to the superclass
 * together with one fixed descriptor shared by every instance.
 */
package app.codec;

public class ElementaryFile extends SecureMessage {
    public static final BytePair2 fileIdentifier = new BytePair2((byte)2, (byte)3);
    private static final BlockSpec fileDescriptor = new BlockSpec(ConstA.zeroBlock, KeyTableC.emptyKeyBytes, KeyTableD.emptyKeyA, ConstD.fillValue);

    public ElementaryFile(BytePair2 tag, byte[] raw) {
        super(tag, raw, fileDescriptor);
    }

    /**
     * Builds a new SaltBlock on each call from the field looked up under SaltBlock.salt.
     */
    public SaltBlock getRecord() {
        return new SaltBlock(this.getField(SaltBlock.salt));
    }
}
