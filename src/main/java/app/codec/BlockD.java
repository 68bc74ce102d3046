package app.codec;

public class BlockD extends SecureMessage {
    public static final BytePair2 TAG_D = new BytePair2((byte) 2, (byte) 3);
    private static final KeyBundle2 PARAMS_D = new KeyBundle2(ConstA.ITEM_6, KeyTableC.ITEM_5, KeyTableD.ITEM_3, ConstD.ITEM_8);

    public BlockD(BytePair2 bytePair2, byte[] data) {
        super(bytePair2, data, PARAMS_D);
    }
}
