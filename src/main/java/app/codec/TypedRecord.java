package app.codec;

/**
 * Record of the channel settings of a card: its mode, optional one-byte codes and its state
 * block.
 */
public class TypedRecord extends SecureMessage {
    public static final BytePair2 KEY = new BytePair2((byte) 0xA0, (byte) 0x0C);
    private static final byte[] MODE_TAG = {(byte) 0xDF, (byte) 0x7E};
    private static final byte[] STATE_TAG = {(byte) 0xDF, (byte) 0x7F};
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public TypedRecord(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    public boolean hasTag(byte[] tag) {
        return containsTag(tag);
    }

    public SimpleRecord readOptionalByte() {
        return new SimpleRecord(wrap(SimpleRecord.emptyBytes));
    }

    public SelectAppletCommand readSmallCode() {
        return new SelectAppletCommand(wrap(SelectAppletCommand.DEFAULT_TAG));
    }

    /**
     * @return the mode whose id is the mode value, or the default mode if the value is absent or
     *         unknown
     */
    public ChannelMode readKind() {
        if (containsTag(MODE_TAG)) {
            byte id = wrap(MODE_TAG)[0];
            for (ChannelMode mode : ChannelMode.values()) {
                if (mode.getId() == id) {
                    return mode;
                }
            }
        }
        return ChannelMode.DEFAULT;
    }

    public ChannelState readBlockThree() {
        return new ChannelState(wrap(STATE_TAG));
    }

    /**
     * One-byte state of the channel: bit 8 set when the card's data are no longer valid.
     */
    public static class ChannelState extends BitBlock {
        private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(STATE_TAG).setLength(1).build();

        public ChannelState(byte[] bytes) {
            super(bytes, TEMPLATE);
        }

        public boolean isInvalid() {
            return isBitSet(0, 7);
        }
    }
}
