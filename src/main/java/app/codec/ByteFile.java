/*
 * Fixed block under identifier 0xA5/1 whose five-byte payload holds one SingleByteFile byte at
 * offset 0; buildPayload packs it on construction and getSubFile slices it back out.
 */
package app.codec;

public class ByteFile extends FixedBlock {
    public static final BytePair2 FILE_ID = new BytePair2((byte) 0xA5, (byte) 1);
    private static final int OFFSET = 0;
    private static final int FILE_LENGTH = 5;
    private static final int ONE_BYTE_LENGTH = 1;
    private static final KeyBundle2 FILE_ACCESS = new KeyBundle2(ConstA.DEFAULT,
            KeyTableC.DEFAULT, KeyTableD.DEFAULT,
            ConstD.DEFAULT);

    /**
     * Bytes 1 to 4 always stay zero, and a null file leaves all five zero; System.arraycopy throws
     * if the file's byte array is empty.
     */
    private static byte[] buildPayload(SingleByteFile file) {
        byte[] payload = new byte[FILE_LENGTH];
        if(file != null) {
            System.arraycopy(file.getBytes2(), 0, payload, OFFSET, ONE_BYTE_LENGTH);
        }
        return payload;
    }

    public SingleByteFile getSubFile() {
        if(!this.hasRange(OFFSET, ONE_BYTE_LENGTH)) {
            return null;
        }
        return new SingleByteFile(this.slice(OFFSET, ONE_BYTE_LENGTH));
    }

    public ByteFile(SingleByteFile file) {
        super(FILE_ID, buildPayload(file), FILE_ACCESS);
    }

    public ByteFile(BytePair2 id, byte[] bytes) {
        super(id, bytes, FILE_ACCESS);
    }
}
