package app.codec;

public class ShortKeyTemplate extends SecureCommandBase {

    public static final byte[] SALT = new byte[]{(byte) (0xDF), (byte) (0x06)};
    public final static CardProfile template;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setName(Transliterator.decodeExtended("", '\u00de', '\u008d', '\0'));
        builder.setDescription(
                Transliterator.decodeExtended("", '}', '\u00b9', '\u0002'));
        builder.setAid(CIPHER);
        builder.setKeyTableB(KEY_TYPE);
        builder.setKeyTableC(DIGEST);
        builder.setTag(SALT);
        builder.setKeyTableD(PADDING);
        builder.setKeyTableE(IV_MODE);
        builder.setKeyTableG(MODE);
        builder.setKeyTableF(IV);
        template = builder.build();
    }

    public ShortKeyTemplate(byte[] key, boolean isEncrypted) {
        super(key, isEncrypted, template);
    }
}
