package app.codec;

public class FileDataRecord extends FixedBlock {
    public static final BytePair2 defaultHeader = new BytePair2((byte) 112, (byte) 1);
    private static final KeyBundle2 defaultTemplate = new KeyBundle2(ConstA.CONST_A, KeyTableC.TABLE_C_ALT, KeyTableD.TABLE_D_ALT, ConstD.CONST_D_ALT);

    public FileDataRecord(BytePair2 bitField16Id, byte[] bArr) {
        super(bitField16Id, bArr, defaultTemplate);
    }

    public FileDataRecord(byte[] bArr) {
        super(defaultHeader, bArr, defaultTemplate);
    }

    public byte[] getData() {
        return getPayload();
    }
}
