package app.codec;

public class FlaggedRecord extends RecordBlock {
    public FlaggedRecord() {
    }

    public FlaggedRecord(byte[] data) {
        super(data);
    }

    @Override
    public byte[] toByteArray() {
        byte[] byteArray = super.toByteArray();
        return hasFlag(CipherKey2.KEY_FLAG) ? Checks.concat(byteArray, getCipherKey().toSignedForm().toBytes()) : byteArray;
    }

    public CipherKey2 getCipherKey() {
        return new CipherKey2(getValue(CipherKey2.KEY_FLAG));
    }
}
