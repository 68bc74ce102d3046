package app.codec;

/**
 * Key variant for pair 0x80 0x20, read as a primitive, standard, optional binary element. Its
 * constructor only forwards the pair and data to BaseKeyVariant.
 */
public class ProtocolTypeE extends BaseKeyVariant {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x80, (byte) 0x20);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.PRIMITIVE,
            KeyTableC.STANDARD, PresenceRule.OPTIONAL, ValueFormat.BINARY);

    public ProtocolTypeE(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }
}
