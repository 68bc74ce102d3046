package app.codec;

/**
 * Archive record (header and footer blocks) kept under its own record ids.
 */
public class TlvRecord3 extends ArchiveReader {
    public static final BytePair2 DEFAULT_HEADER = new BytePair2((byte) 0xA0, (byte) 0x0A);
    public static final BytePair2 DEFAULT_TLV = new BytePair2((byte) 0xA0, (byte) 0x0B);

    public TlvRecord3(BytePair2 id, byte[] bytes) {
        super(id, bytes);
    }

    public FlagSet readFlags() {
        return buildHeader();
    }
}
