package app.codec;

/**
 * Record holding the packet frame a card starts its GENERATE AC answers from. The record id is
 * this build's own choice.
 */
public class KeyParamSource extends SecureMessage {
    public static final BytePair2 DEFAULT_PARAMS2 = new BytePair2((byte) 0xA0, (byte) 0x15);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public KeyParamSource(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    /** Whether the record holds a packet frame. */
    public boolean isEnabled() {
        return containsTag(PacketFrame.ENCODED_TAG);
    }

    public PacketFrame createKeyParams() {
        return new PacketFrame(wrap(PacketFrame.ENCODED_TAG));
    }
}
