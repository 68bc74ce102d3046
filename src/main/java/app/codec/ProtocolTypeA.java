package app.codec;

/**
 * Key variant for pair 0x81 0x03, read as a primitive, protected, optional binary element. It only
 * forwards to BaseKeyVariant.
 */
public class ProtocolTypeA extends BaseKeyVariant {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x81, (byte) 0x03);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.PRIMITIVE,
            KeyTableC.PROTECTED, PresenceRule.OPTIONAL, ValueFormat.BINARY);

    public ProtocolTypeA(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }
}
