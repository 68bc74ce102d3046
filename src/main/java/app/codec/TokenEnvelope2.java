package app.codec;

/**
 * Key record of a card profile that holds the data object list of its first attribute kind.
 */
public class TokenEnvelope2 extends SecureMessage {
    public static final BytePair2 DEFAULT_KEY = new BytePair2((byte) 0xA0, (byte) 0x0E);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public TokenEnvelope2(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }
}
