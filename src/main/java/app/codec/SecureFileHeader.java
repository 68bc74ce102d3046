/*
 * File header with two constructors that share one descriptor: the raw-only form fills in the
 * default identifier (15, 1), and the other takes the caller's tag.
 */
package app.codec;

public class SecureFileHeader extends SecureFileBase {
    public static final BytePair2 defaultFileId = new BytePair2((byte)15, (byte)1);
    private static final BlockSpec defaultDescriptor = new BlockSpec(ConstA.zeroBlock, KeyTableC.emptyKeyBytes, KeyTableD.emptyKeyA, ConstD.fillValue);

    public SecureFileHeader(byte[] raw) {
        super(defaultFileId, raw, defaultDescriptor);
    }

    public SecureFileHeader(BytePair2 tag, byte[] raw) {
        super(tag, raw, defaultDescriptor);
    }
}
