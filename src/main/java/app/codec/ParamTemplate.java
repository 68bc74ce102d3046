package app.codec;

/**
 * Record of the answers a card gives to GENERATE AC: its key parameters ({@link KeyParams#TAG})
 * and, optionally, body data ({@link BodyData#BODY_TAG}). The record ids are this build's own choice.
 */
public class ParamTemplate extends SecureMessage {
    public static final BytePair2 DEFAULT_PARAMS = new BytePair2((byte) 0xA0, (byte) 0x13);
    /** The record answering a GENERATE AC that needs no risk analysis. */
    public static final BytePair2 RESPONSE_PARAMS = new BytePair2((byte) 0xA0, (byte) 0x14);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public ParamTemplate(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    /** The body data, or null if the record has none. */
    public BodyData getBodyData() {
        return containsTag(BodyData.BODY_TAG) ? new BodyData(wrap(BodyData.BODY_TAG)) : null;
    }

    public KeyParams getKeyParams() {
        return new ByteCopy(wrap(KeyParams.TAG));
    }
}
