/*
 * Fixed five-byte record, under ID (-91, 2) by default and with a shared KeyBundle2 spec, whose
 * first byte holds a version taken from a SingleByteFile.
 */
package app.codec;

public class ProfileRecord2 extends FixedBlock {
    private static final int VERSION_LENGTH = 1;
    private static final int TOTAL_LENGTH = 5;
    private static final int VERSION_OFFSET = 0;
    public static final BytePair2 DEFAULT_ID = new BytePair2((byte) -91, (byte) 2);
    private static final KeyBundle2 SPEC = new KeyBundle2(ConstA.ALGORITHM, KeyTableC.FORMAT, KeyTableD.PADDING, ConstD.OFFSET);

    public ProfileRecord2(BytePair2 p1, byte[] p2) {
        super(p1, p2, SPEC);
    }

    public ProfileRecord2(SingleByteFile p1) {
        super(DEFAULT_ID, buildBytes(p1), SPEC);
    }

    private static byte[] buildBytes(SingleByteFile p1) {
        // Bytes 1 to 4 stay zero, and with a null argument all five bytes are zero.
        byte[] result = new byte[TOTAL_LENGTH];
        if (p1 != null) {
            System.arraycopy(p1.getBytes2(), VERSION_OFFSET, result, VERSION_OFFSET, VERSION_LENGTH);
        }
        return result;
    }

    public SingleByteFile getVersion() {
        // Returns null when the block is too short to hold the one-byte version at offset 0.
        if (!hasRange(VERSION_OFFSET, VERSION_LENGTH)) {
            return null;
        }
        return new SingleByteFile(slice(VERSION_OFFSET, VERSION_LENGTH));
    }
}
