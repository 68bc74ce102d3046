package app.codec;

/**
 * Record holding the card options.
 */
public class ListTemplate extends SecureMessage {
    public static final BytePair2 DEFAULT_VERSION_TAG = new BytePair2((byte) 0xA0, (byte) 0x09);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);
    private static final byte[] OPTIONS_TAG = {(byte) 0xDF, (byte) 0x7D};

    public ListTemplate(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    public Options createList() {
        return new Options(wrap(OPTIONS_TAG));
    }

    /**
     * One-byte card options: bit 8 set when the card takes a PIN.
     */
    public static class Options extends BitBlock {
        private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(OPTIONS_TAG).setLength(1).build();

        public Options(byte[] bytes) {
            super(bytes, TEMPLATE);
        }

        public boolean isFlagPin() {
            return isBitSet(0, 7);
        }
    }
}
