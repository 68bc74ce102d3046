package app.codec;

public class BlockKey extends SegmentBuffer {

    public static String prefix = "";

    public static String suffix = "";

    static {
        prefix = Transliterator.translate(prefix, 'Y', '\u0001');
        suffix = Transliterator.translate(suffix, '\u00e1', '\u0003');
    }

    public static final byte[] blockMaterial = new byte[] {
            (byte) 0x9f, // 159
            0x69 // 105
    };

    public static final AccessRule blockAlgorithm = AccessRule.RULE_B;

    public static final KeyTableB blockMode = KeyTableB.TABLE_B_DEFAULT;

    public static final KeyTableC blockPadding = KeyTableC.TABLE_C_DEFAULT;

    public static final KeyTableE blockFlags = KeyTableE.TABLE_E_2;

    public static final KeyTableF blockTag = KeyTableF.TABLE_F_3;

    public static final KeyTableD blockIv = KeyTableD.TABLE_D_3;

    public static final CardProfile blockConfig;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setPrefix(Transliterator.translate("", '\u00e9', '\u0003'));
        builder.setSuffix(Transliterator.translate("", '\u009e', '\u0002'));
        builder.setAccessRule(blockAlgorithm);
        builder.setTableB(blockMode);
        builder.setTableC(blockPadding);
        builder.setBytes(blockMaterial);
        builder.setTableD(blockIv);
        builder.setTableE(blockFlags);
        builder.setTableG(KeyTableG.TABLE_G_2);
        builder.setTableF(blockTag);
        blockConfig = builder.build();
    }

    public BlockKey(byte[] content) {
        super(content, blockConfig);
    }

}
