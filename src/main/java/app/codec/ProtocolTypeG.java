package app.codec;

/**
 * Read-only file element for pair 0x82 0x02 that is primitive, protected, optional and binary. It
 * adds nothing beyond forwarding to ReadOnlyFile.
 */
public class ProtocolTypeG extends ReadOnlyFile {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x82, (byte) 0x02);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.PRIMITIVE,
            KeyTableC.PROTECTED, PresenceRule.OPTIONAL, ValueFormat.BINARY);

    public ProtocolTypeG(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }
}
