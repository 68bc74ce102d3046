package app.codec;

public class FlagKey extends BitBlock {

    public static String prefix = "";

    public static String suffix = "";

    static {
        prefix = Transliterator.translateInterned(prefix, 'K', '}', '\0');
        suffix = Transliterator.translateInterned(suffix, ')', '\u0092', '\0');
    }

    public static final byte[] flagMaterial = new byte[] {
            (byte) 0x70 // 112
    };

    public static final AccessRule flagAlgorithm = AccessRule.RULE_C;

    public static final KeyTableB flagMode = KeyTableB.TABLE_B_DEFAULT;

    public static final KeyTableC flagPadding = KeyTableC.TABLE_C_DEFAULT;

    public static final KeyTableD flagLayout = KeyTableD.TABLE_D_1;

    public static final KeyTableE flagFlags = KeyTableE.TABLE_E_3;

    public static final KeyTableF flagTag = KeyTableF.TABLE_F_1;

    public static final KeyTableG flagIv = KeyTableG.TABLE_G_2;

    public static final CardProfile flagConfig;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setPrefix(Transliterator.translate("", 'Q', '\u0004'));
        builder.setSuffix(Transliterator.translate("", '1', '\0'));
        builder.setAccessRule(flagAlgorithm);
        builder.setTableB(flagMode);
        builder.setTableC(flagPadding);
        builder.setTableG(flagIv);
        builder.setBytes(flagMaterial);
        builder.setTableD(flagLayout);
        builder.setTableE(flagFlags);
        builder.setTableF(flagTag);
        flagConfig = builder.build();
    }

    public FlagKey(byte[] content, boolean big) {
        super(content, big, flagConfig);
    }

}
