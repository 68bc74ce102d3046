package app.codec;

/**
 * Record holding the PIN try counter (EMV tag 9F17) of a card.
 */
public class AidSelector extends SecureMessage {
    public static final BytePair2 DEFAULT_ID = new BytePair2((byte) 0xA0, (byte) 0x05);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);
    private static final byte[] PIN_TRY_COUNTER = {(byte) 0x9F, (byte) 0x17};
    private static final CardProfile PIN_TRY_TEMPLATE = new TemplateBuilder().setMarker(PIN_TRY_COUNTER).setLength(1).build();

    public AidSelector(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    /**
     * @return the PIN try counter
     */
    public BitBlock getPrimaryAid() {
        return new BitBlock(wrap(PIN_TRY_COUNTER), PIN_TRY_TEMPLATE) {
        };
    }
}
