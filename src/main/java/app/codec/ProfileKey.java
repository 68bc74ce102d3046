package app.codec;

public class ProfileKey extends BitBlock {

    public static String prefix = "";

    public static String suffix = "";

    static {
        prefix = Transliterator.translateInterned(prefix, 'Q', 'j', '\u0001');
        suffix = Transliterator.translate(suffix, '\u00a2', '\u0004');
    }

    public static final int KEY_VERSION = 2;

    public static final byte[] keyBytes = new byte[] {
            0x5f, 0x28
    };

    public static final AccessRule algorithmSpec = AccessRule.RULE_A;

    public static final KeyTableB modeSpec = KeyTableB.TABLE_B_DEFAULT;

    public static final KeyTableD paddingSpec = KeyTableD.TABLE_D_1;

    public static final CardProfile baseConfig;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setPrefix(Transliterator.translateInterned("", 'Z', '\u008a', '\u0003'));
        builder.setSuffix(Transliterator.translate("", '\u00b1', '\u0001'));
        builder.setAccessRule(algorithmSpec);
        builder.setCount(KEY_VERSION);
        builder.setTableB(modeSpec);
        builder.setBytes(keyBytes);
        builder.setTableD(paddingSpec);
        baseConfig = builder.build();
    }

    public ProfileKey(byte[] data) {
        super(data, baseConfig);
    }

}
