package app.codec;

/**
 * Key variant for a constructed, standard, mandatory record element. The byte-array constructor
 * defaults to pair 0x4f 0x38, while the other accepts any pair with the same bundle.
 */
public class ProtocolTypeF extends BaseKeyVariant {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x4f, (byte) 0x38);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.CONSTRUCTED,
            KeyTableC.STANDARD, PresenceRule.MANDATORY, ValueFormat.RECORD);

    public ProtocolTypeF(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }

    public ProtocolTypeF(byte[] bytes) {
        super(PAIR, bytes, BUNDLE);
    }
}
