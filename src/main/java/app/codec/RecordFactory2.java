package app.codec;

/**
 * Issuer record of a card profile: holds the card number.
 */
public class RecordFactory2 extends SecureMessage {
    public static final BytePair2 defaultVersion = new BytePair2((byte) 0xA0, (byte) 0x0F);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public RecordFactory2(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    public CardNumber createRecord12() {
        return new CardNumber(wrap(CardNumber.TAG));
    }
}
