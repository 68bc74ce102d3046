package app.codec;

/**
 * Constructed, protected, conditional nested message under pair 0x92 0x10. getSignatureRecord
 * builds a CompositeBlob from the part wrap returns for CompositeBlob.marker, the same way
 * ProtocolTypeB does.
 */
public class ProtocolTypeI extends SecureMessage {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x92, (byte) 0x10);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.CONSTRUCTED,
            KeyTableC.PROTECTED, PresenceRule.CONDITIONAL, ValueFormat.NESTED);

    public ProtocolTypeI(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }

    public CompositeBlob getSignatureRecord() {
        return new CompositeBlob(wrap(CompositeBlob.marker));
    }
}
