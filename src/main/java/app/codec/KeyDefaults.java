package app.codec;

public class KeyDefaults extends BitBlock {
    public static final int BLOCK_SIZE = 16;
    public static String LABEL = "";
    public static String SUFFIX = "";
    static {
        LABEL = Transliterator.translateInterned(LABEL, '\u0099', '\u00dc', '\0');
        SUFFIX = Transliterator.translate(SUFFIX, 'V', '\u0001');
    }
    public static final byte[] SEED = {-33, 36};
    public static final Aid PARAMS_A = Aid.DEFAULT;
    public static final KeyTableB PARAMS_B = KeyTableB.DEFAULT;
    public static final CardProfile TEMPLATE;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.appendString(Transliterator.translate("", '\u00a7',
                '\u0005'));
        builder.appendInterned(Transliterator.translate("",
                '\u001a', '\u0004'));
        builder.appendPartOne(PARAMS_A);
        builder.appendPartTwo(PARAMS_B);
        builder.appendPartThree(KeyTableC.FORMAT);
        builder.appendLength(BLOCK_SIZE);
        builder.appendPartFour(SEED);
        TEMPLATE = builder.build();
    }

    public KeyDefaults(byte[] template) {
        super(template, TEMPLATE);
    }
}
