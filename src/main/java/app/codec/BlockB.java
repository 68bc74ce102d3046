package app.codec;

public class BlockB extends ReadOnlyFile {
    public static final BytePair2 TAG_B = new BytePair2((byte) -128, (byte) 17);
    private static final KeyBundle2 PARAMS_B = new KeyBundle2(ConstA.ITEM_1, KeyTableC.ITEM_5, KeyTableD.ITEM_3, ConstD.ITEM_4);

    @Deprecated
    public BlockB(BytePair2 bytePair2, byte[] data) {
        super(bytePair2, data, PARAMS_B);
    }

    public BlockB(byte[] data) {
        super(TAG_B, data, PARAMS_B);
    }

    public boolean isComplete() {
        return hasContent();
    }

    public DataBlock getDataBlock() {
        byte[] content = getContent();
        return new DataBlock(content);
    }
}
