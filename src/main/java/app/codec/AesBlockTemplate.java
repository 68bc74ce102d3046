package app.codec;

public class AesBlockTemplate
        extends BitBlock {

    public static final int BLOCK_SIZE = 16;

    public static String name = "";
    public static String label = "";

    static {
        label = Transliterator.decodeExtended(label, 'I', '\u00ec', '\u0002');
        name = Transliterator.decodeExtended(name, 'N', '`', '\u0002');
    }

    public static final Aid cipher = Aid.DEFAULT;


    public static final KeyTableB keyType = KeyTableB.DEFAULT;

    public static final KeyTableC digest = KeyTableC.BLOCK;

    public static final KeyTableD padding = KeyTableD.DEFAULT;

    public static final KeyTableE ivMode = KeyTableE.DEFAULT;

    public static final KeyTableF iv = KeyTableF.DEFAULT;
    public final static CardProfile template;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setName(Transliterator.decode("", 'j', '\u0004'));
        builder.setDescription(Transliterator.decode("", '\u00b3', '\u0003'));
        builder.setAid(cipher);
        builder.setKeyTableB(keyType);
        builder.setKeyTableD(padding);
        builder.setKeyTableE(ivMode);
        builder.setKeyTableG(KeyTableG.DEFAULT);
        builder.setKeyTableF(iv);
        template = builder.build();
    }

    public AesBlockTemplate(byte[] data) {
        super(data, template);
    }

    @Override
    public void onChanged() {

    }
}
