/*
 * Record stored under a two-byte ID that defaults to DEFAULT_ID (33, 1), with both constructors
 * passing the one shared KeyBundle2 spec; AttributeRecord looks it up by DEFAULT_ID.
 */
package app.codec;

public class KeyRecord3 extends EncodedRecord3 {
    public static final BytePair2 DEFAULT_ID = new BytePair2((byte) 33, (byte) 1);
    private static final KeyBundle2 DEFAULT_SPEC = new KeyBundle2(ConstA.ALGORITHM, KeyTableC.MODE, KeyTableD.PADDING, ConstD.LENGTH);

    public KeyRecord3(BytePair2 key, byte[] data) {
        super(key, data, DEFAULT_SPEC);
    }

    public KeyRecord3(byte[] data) {
        super(DEFAULT_ID, data, DEFAULT_SPEC);
    }

}
