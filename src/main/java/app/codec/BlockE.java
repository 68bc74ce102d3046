package app.codec;

public class BlockE extends ReadOnlyFile {
    public static final BytePair2 TAG_E = new BytePair2((byte) -126, (byte) 2);
    private static final KeyBundle2 PARAMS_E = new KeyBundle2(ConstA.ITEM_1, KeyTableC.ITEM_2, KeyTableD.ITEM_3, ConstD.ITEM_4);

    public BlockE(BytePair2 bytePair2, byte[] data) {
        super(bytePair2, data, PARAMS_E);
    }
}
