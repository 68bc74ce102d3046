package app.codec;

public class AesKeyTemplate
        extends BitBlock {

    public static final int MODE_ID = 1;

    public static String name = "";
    public static String label = "";

    static {
        label = Transliterator.decode(label, '>', '\u0001');
        name = Transliterator.decode(name, '\n', '\u0005');
    }

    public static final byte[] salt = new byte[]{(byte) (0xDF), (byte) (0x48)};


    public static final Aid cipher = Aid.DEFAULT;

    public static final KeyTableB keyType = KeyTableB.DEFAULT;

    public static final KeyTableD digest = KeyTableD.DEFAULT;

    public static final KeyTableE padding = KeyTableE.DEFAULT;

    public static final KeyTableF iv = KeyTableF.DEFAULT;

    public final static CardProfile template;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setName(Transliterator.decodeExtended("", 'v', '\u0094', '\u0002'));
        builder.setDescription(Transliterator.decode("", 'r', '\u0005'));
        builder.setAid(cipher);
        builder.setKeyTableB(keyType);
        builder.setTag(salt);
        builder.setKeyTableD(digest);
        builder.setKeyTableE(padding);
        builder.setKeyTableG(KeyTableG.DEFAULT);
        builder.setKeyTableF(iv);
        template = builder.build();
    }

    public AesKeyTemplate(byte[] data) {
        super(data, template);
    }


}
