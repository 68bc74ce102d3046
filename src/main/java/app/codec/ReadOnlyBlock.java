package app.codec;

/**
 * Record outside the short files 1 to 20, which READ RECORD does not return.
 */
public class ReadOnlyBlock extends SecureMessage {
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.PRIMITIVE, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.BINARY);

    public ReadOnlyBlock(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }
}
