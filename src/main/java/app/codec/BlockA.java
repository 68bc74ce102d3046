package app.codec;

public class BlockA extends FixedBlock {
    public static final BytePair2 TAG_A = new BytePair2((byte) -127, (byte) 3);
    private static final KeyBundle2 PARAMS_A = new KeyBundle2(ConstA.ITEM_1, KeyTableC.ITEM_2, KeyTableD.ITEM_3, ConstD.ITEM_4);

    public BlockA(BytePair2 bytePair2, byte[] data) {
        super(bytePair2, data, PARAMS_A);
    }
}
