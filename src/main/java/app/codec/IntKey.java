package app.codec;

public class IntKey extends BitBlock {

    public static String prefix = "";

    public static String suffix = "";

    static {
        prefix = Transliterator.translate(prefix, '\u0012', '\0');
        suffix = Transliterator.translate(suffix, 'L', '\u0002');
    }

    public static final byte[] valueMaterial = new byte[] {
            (byte) 0xdf, // 223
            0x62 // 98
    };

    public static final AccessRule valueAlgorithm = AccessRule.RULE_A;

    public static final KeyTableB valueMode = KeyTableB.TABLE_B_DEFAULT;

    public static final KeyTableC valuePadding = KeyTableC.TABLE_C_DEFAULT;

    public static final KeyTableE valueFlags = KeyTableE.TABLE_E_2;

    public static final KeyTableF valueTag = KeyTableF.TABLE_F_2;

    public static final KeyTableD valueIv = KeyTableD.TABLE_D_3;

    public static final int countLimit = 2;

    public static final CardProfile valueConfig;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setPrefix(Transliterator.translateInterned("", ' ', '0', '\u0003'));
        builder.setSuffix(Transliterator.translateInterned("", '\u00a0', '\u00a9', '\u0003'));
        builder.setAccessRule(valueAlgorithm);
        builder.setTableB(valueMode);
        builder.setTableC(valuePadding);
        builder.setBytes(valueMaterial);
        builder.setTableD(valueIv);
        builder.setTableE(valueFlags);
        builder.setTableG(KeyTableG.TABLE_G_2);
        builder.setCount(countLimit);
        builder.setTableF(valueTag);
        valueConfig = builder.build();
    }

    public IntKey(byte[] content) {
        super(content, valueConfig);
    }

    public static IntKey fromInt(Integer value) {
        String str = String.format(Transliterator.translate("", 'v', '\u0003'), value);
        byte[] content = Hex.decodeHexString(str);
        return new IntKey(content);
    }

    public int toInt() {
        String hex = Hex.encodeHex(getBytes2());
        return Integer.parseInt(hex);
    }

}
