package app.codec;

/**
 * Account record of a card, checked before a card key is verified.
 */
public class AccountMessage extends SecureMessage {
    public static final BytePair2 TAG = new BytePair2((byte) 0xA0, (byte) 0x01);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public AccountMessage(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }
}
