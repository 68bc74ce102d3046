/*
 * Read-only primitive binary file under pair 0x80 0x11. isValid reports whether content is
 * present, and getRecord wraps that content in a DataBlock.
 */
package app.codec;

public class SignedDataBlock extends ReadOnlyFile {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x80, (byte) 0x11);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.PRIMITIVE,
            KeyTableC.STANDARD, PresenceRule.OPTIONAL, ValueFormat.BINARY);

    @Deprecated
    public SignedDataBlock(BytePair2 p, byte[] data2) {
        super(p, data2, BUNDLE);
    }

    public SignedDataBlock(byte[] bytes) {
        super(PAIR, bytes, BUNDLE);
    }

    public boolean isValid() {
        return hasContent();
    }

    /**
     * Call isValid first, because getRecord does not check for content itself.
     */
    public DataBlock getRecord() {
        byte[] content = getContent();
        return new DataBlock(content);
    }
}
