package app.codec;

public class BlockH extends SecureMessage {
    public static final BytePair2 TAG_H = new BytePair2((byte) 1, (byte) 1);
    private static final KeyBundle2 PARAMS_H = new KeyBundle2(ConstA.ITEM_6, KeyTableC.ITEM_9, KeyTableD.ITEM_3, ConstD.ITEM_8);

    public BlockH(BytePair2 bytePair2, byte[] data) {
        super(bytePair2, data, PARAMS_H);
    }

    public BlockH(byte[] data) {
        super(TAG_H, data, PARAMS_H);
    }

    public void setKey(SequenceNumber keyInfo) {
        storeKey(keyInfo);
    }

    public SequenceNumber getKeyInfo() {
        return new SequenceNumber(getValue(SequenceNumber.tagBytes));
    }

    public RecordCodec getIvInfo() {
        return new RecordCodec(getValue(RecordCodec.separator));
    }
}
