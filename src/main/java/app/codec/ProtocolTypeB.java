package app.codec;

/**
 * Constructed, protected, optional nested message under pair 0x92 0x21. getCompositeBlob builds a
 * CompositeBlob from the part the inherited wrap returns for CompositeBlob.marker.
 */
public class ProtocolTypeB extends SecureMessage {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x92, (byte) 0x21);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.CONSTRUCTED,
            KeyTableC.PROTECTED, PresenceRule.OPTIONAL, ValueFormat.NESTED);

    public ProtocolTypeB(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }

    public CompositeBlob getCompositeBlob() {
        return new CompositeBlob(wrap(CompositeBlob.marker));
    }
}
