package app.codec;

public class SingleByteTemplate extends BitBlock {


    public static final int FLAG = 1;
    public static String name = "";
    public static String label = "";

    static {
        label = Transliterator.decode(label, '\u0006', '\u0003');
        name = Transliterator.decode(name, 'O', '\0');
    }

    public static final byte[] prefix = new byte[]{(byte) (0xC6)};
    public static final Aid cipher = Aid.DEFAULT;
    public static final KeyTableB keyType = KeyTableB.DEFAULT;
    public static final KeyTableD digest = KeyTableD.DEFAULT;
    public static final KeyTableE padding = KeyTableE.SINGLE_BYTE;
    public static final KeyTableF iv = KeyTableF.DEFAULT;
    public final static CardProfile template;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setName(
                Transliterator.decodeExtended("", 'I', '\u00cf', '\u0001'));
        builder.setDescription(
                Transliterator.decodeExtended("", '\u009d', '\u00fc',
                        '\0'));
        builder.setAid(cipher);
        builder.setKeyTableB(keyType);
        builder.setLength(FLAG);
        builder.setTag(prefix);
        builder.setKeyTableD(digest);
        builder.setKeyTableE(padding);
        builder.setKeyTableG(KeyTableG.DEFAULT);
        builder.setKeyTableF(iv);
        template = builder.build();
    }

    public SingleByteTemplate(byte[] data) {
        super(data, template);
    }
}
