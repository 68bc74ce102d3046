/*
 * Wraps a constructed, optional, record-format message under the fixed pair 0x03 0x03.
 * getAuthRecord builds an AuthRecord from the part the inherited wrap returns for AuthRecord.TAG.
 */
package app.codec;

public class ChallengeBlock extends SecureMessage {
    public static final BytePair2 PAIR = new BytePair2((byte) 0x03, (byte) 0x03);
    private static final KeyBundle2 BUNDLE = new KeyBundle2(ElementKind.CONSTRUCTED,
            KeyTableC.STANDARD, PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public ChallengeBlock(BytePair2 pair, byte[] data2) {
        super(pair, data2, BUNDLE);
    }

    /**
     * Uses the default PAIR, so these bytes are always read as 0x03 0x03.
     */
    public ChallengeBlock(byte[] bytes) {
        super(PAIR, bytes, BUNDLE);
    }

    public AuthRecord getAuthRecord() {
        return new AuthRecord(wrap(AuthRecord.TAG));
    }
}
