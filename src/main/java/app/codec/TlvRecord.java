package app.codec;

/**
 * Record holding the data object list of the records a terminal stores.
 */
public class TlvRecord extends SecureMessage {
    public static final BytePair2 DEFAULT_HEADER = new BytePair2((byte) 0xA0, (byte) 0x08);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);
    private static final CardProfile LIST_TEMPLATE = new TemplateBuilder().build();

    public TlvRecord(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    /**
     * @return the data object list held by this record
     */
    public SegmentBuffer createRecord() {
        return new SegmentBuffer(getPayload(), LIST_TEMPLATE);
    }
}
