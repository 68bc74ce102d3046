package app.codec;

/**
 * Record of a card profile that holds the application transaction counter it was issued with.
 */
public class Provider extends SecureMessage {
    public static final BytePair2 TAG = new BytePair2((byte) 0xA0, (byte) 0x0D);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public Provider(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    public SequenceNumber getSequenceNumber() {
        return new SequenceNumber(wrap(SequenceNumber.tagBytes));
    }
}
