package app.codec;

public class BlockG extends SecureMessage {
    public static final BytePair2 TAG_G = new BytePair2((byte) 2, (byte) 2);
    private static final KeyBundle2 PARAMS_G = new KeyBundle2(ConstA.ITEM_6, KeyTableC.ITEM_5, KeyTableD.ITEM_3, ConstD.ITEM_8);

    public BlockG(BytePair2 bytePair2, byte[] data) {
        super(bytePair2, data, PARAMS_G);
    }
}
