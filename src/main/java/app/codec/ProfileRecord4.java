package app.codec;

public class ProfileRecord4 extends SecureMessage {
    public static final BytePair2 defaultType = new BytePair2((byte) -110, (byte) 0);
    private static final KeyBundle2 defaultLayout = new KeyBundle2(ConstA.CONST_A, KeyTableC.TABLE_C, KeyTableD.TABLE_D, ConstD.CONST_D);

    public ProfileRecord4(BytePair2 bitField16Id, byte[] bArr) {
        super(bitField16Id, bArr, defaultLayout);
    }

    public boolean hasCapability() {
        return verifySignature(EncodedRecord.ENCODED_TAG);
    }

    public EncodedRecord getCapability() {
        return new EncodedRecord(wrap(EncodedRecord.ENCODED_TAG));
    }
}
