package app.codec;

public class BlockF extends FixedBlock {
    public static final BytePair2 TAG_F2 = new BytePair2((byte) -128, (byte) 32);
    private static final KeyBundle2 PARAMS_F2 = new KeyBundle2(ConstA.ITEM_1, KeyTableC.ITEM_5, KeyTableD.ITEM_3, ConstD.ITEM_4);

    public BlockF(BytePair2 bytePair2, byte[] data) {
        super(bytePair2, data, PARAMS_F2);
    }
}
