package app.codec;

/**
 * Record whose presence lets a card accept its alternate PIN.
 */
public class FeatureSet extends SecureMessage {
    public static final BytePair2 DEFAULT_VERSION = new BytePair2((byte) 0xA0, (byte) 0x02);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public FeatureSet(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }
}
