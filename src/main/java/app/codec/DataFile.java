package app.codec;

public class DataFile extends SecureMessage {
    public static final BytePair2 DEFAULT_ID = new BytePair2((byte) 1, (byte) 2);
    private static final BlockSpec FILE_TEMPLATE = new BlockSpec(ConstA.FIELD_2, KeyTableC.FIELD_2, KeyTableD.FIELD_2, ConstD.FIELD_2);

    public DataFile(BytePair2 id, byte[] bytes) {
        super(id, bytes, FILE_TEMPLATE);
    }

    public DataFile(byte[] bytes) {
        super(DEFAULT_ID, bytes, FILE_TEMPLATE);
    }

    public PaymentRecord getFirstItem() {

        return new PaymentRecord(wrap(PaymentRecord.MARKER_BYTES));
    }

    public DataFile2 getSecondItem() {

        return new DataFile2(wrap(DataFile2.header));
    }

    public void setItem(PaymentRecord item) {
        selectFile(item);
    }
}
