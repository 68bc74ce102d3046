package app.codec;

public class MacKeyTemplate extends BitBlock {

    public static final int SIZE_IN_BYTES = 6;
    public static String name = "";
    public static String label = "";

    static {
        label = Transliterator.decodeExtended(label, 't', '\u0094', '\0');
        name = Transliterator.decodeExtended(name, 'y', '\u00d7', '\u0002');
    }

    public static final byte[] salt = new byte[]{(byte) (0xDF), (byte) (0x39)};
    public static final Aid cipher = Aid.DEFAULT;

    public static final KeyTableB keyType = KeyTableB.DEFAULT;

    public static final KeyTableC digest = KeyTableC.MAC;

    public static final KeyTableD padding = KeyTableD.DEFAULT;

    public static final KeyTableE ivMode = KeyTableE.MAC;

    public static final KeyTableF iv = KeyTableF.DEFAULT;

    public static final KeyTableG mode = KeyTableG.CUSTOM;

    public final static CardProfile template;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setName(Transliterator.decode("", 'z', '\u0004'));
        builder.setDescription(
                Transliterator.decodeExtended("", '\u00a6', '\u00cb', '\u0002'));
        builder.setAid(cipher);
        builder.setKeyTableB(keyType);
        builder.setTag(salt);
        builder.setKeyTableC(digest);
        builder.setTag(salt);
        builder.setLength(SIZE_IN_BYTES);
        builder.setKeyTableD(padding);
        builder.setKeyTableE(ivMode);
        builder.setKeyTableG(mode);
        builder.setKeyTableF(iv);
        template = builder.build();
    }

    public MacKeyTemplate() {
        this(new byte[SIZE_IN_BYTES], false);
    }

    public MacKeyTemplate(byte[] data, boolean base64Encoded) {
        super(data, base64Encoded, template);
    }
}
