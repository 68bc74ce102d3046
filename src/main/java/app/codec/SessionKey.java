package app.codec;

public class SessionKey extends BitBlock {

    public static String prefix = "";

    public static String suffix = "";

    static {
        prefix = Transliterator.translateInterned(prefix, 'è', '5', '\u0003');
        suffix = Transliterator.translateInterned(suffix, '¼', 'Q', '\u0002');
    }

    public static final byte[] keyMaterial = new byte[] {
            0x56
    };

    public static final AccessRule keyAlgorithm = AccessRule.RULE_B;

    public static final KeyTableB keyMode = KeyTableB.TABLE_B_DEFAULT;

    public static final KeyTableC keyPadding = KeyTableC.TABLE_C_DEFAULT;

    public static final KeyTableD keyIv = KeyTableD.TABLE_D_2;

    public static final KeyTableE keyFlags = KeyTableE.TABLE_E_1;

    public static final KeyTableG keyTag = KeyTableG.TABLE_G_1;

    public static final KeyTableF keyNonce = KeyTableF.TABLE_F_1;

    public static final CardProfile keyConfig;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setPrefix(Transliterator.translate("", '\u0013', '\u0003'));
        builder.setSuffix(Transliterator.translate("", '\u00e3', '\u0002'));
        builder.setAccessRule(keyAlgorithm);
        builder.setTableB(keyMode);
        builder.setTableC(keyPadding);
        builder.setTableG(keyTag);
        builder.setBytes(keyMaterial);
        builder.setTableD(keyIv);
        builder.setTableE(keyFlags);
        builder.setTableF(keyNonce);
        keyConfig = builder.build();
    }

    public SessionKey(byte[] content) {
        super(content, keyConfig);
    }

}
