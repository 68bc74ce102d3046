package app.codec;

/**
 * Record template of a short file 1 to 20, returned by READ RECORD.
 */
public class SignedBlock extends SecureMessage {
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public SignedBlock(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }
}
