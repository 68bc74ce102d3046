package app.codec;

public class BlockC extends SecureMessage implements KeyHolder3 {
    public static final BytePair2 TAG_C = new BytePair2((byte) -111, (byte) 21);
    private static final KeyBundle2 PARAMS_C = new KeyBundle2(ConstA.ITEM_6, KeyTableC.ITEM_2, KeyTableD.ITEM_3, ConstD.ITEM_7);

    public BlockC(BytePair2 bytePair2, byte[] data) {
        super(bytePair2, data, PARAMS_C);
    }

    @Override
    public KeyDataOne getFirstKeyData() {
        return createPrimary();
    }

    @Override
    public KeyDataTwo getSecondKeyData() {
        return createSecondary();
    }

    public FileTemplate createSecondary() {
        return new FileTemplate(getValue(FileTemplate.CONTENT_BYTES));
    }

    public BinaryFileTemplate createPrimary() {
        return new BinaryFileTemplate(getValue(BinaryFileTemplate.defaultAccess));
    }
}
