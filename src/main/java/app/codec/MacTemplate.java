package app.codec;

/**
 * Record holding the template the MAC of a response is built from.
 */
public class MacTemplate extends SecureMessage {
    public static final BytePair2 TAG = new BytePair2((byte) 0xA0, (byte) 0x07);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public MacTemplate(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    /**
     * @return the template held by this record, parsed as one TLV
     */
    public Node2 getParser() {
        return new DefaultFactory().parseResponse(getPayload());
    }
}
