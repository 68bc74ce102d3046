package app.codec;

public class SecureBlob extends BitBlock {

    public static String sealTag = "";
    public static String sealLabel = "";
    static {
        sealLabel = Transliterator.translate(sealLabel, 'p', '\u0002');
        sealTag = Transliterator.translate(sealTag, '_', '\0');
    }

    public static final byte[] HEADER_BYTES = new byte[]{-97, 3};
    public static final Aid CIPHER_SUITE = Aid.DEFAULT_AID;
    public static final KeyTableB MAC_ALGORITHM = KeyTableB.DEFAULT;
    public static final KeyTableC KEY_ALGORITHM = KeyTableC.DEFAULT;
    public static final KeyTableD PADDING = KeyTableD.DEFAULT;
    public static final CardProfile DEFAULT_PARAMS;
    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setLabel(Transliterator.translate("", '\u008c', '\u0005'));
        builder.setTag(Transliterator.translateInterned("", '\u0095', '\u00d4', '\u0001'));
        builder.setAid(CIPHER_SUITE);
        builder.setMacAlgorithm(MAC_ALGORITHM);
        builder.setKeyAlgorithm(KEY_ALGORITHM);
        builder.setHeader(HEADER_BYTES);
        builder.setFormatVersion(6);
        DEFAULT_PARAMS = builder.build();
    }
    public static final int FORMAT_VERSION = 6;

    public SecureBlob(byte[] data) {
        super(data, DEFAULT_PARAMS);
    }

    public SecureBlob(byte[] data, CardProfile tlvFormat) {
        super(data, tlvFormat);
    }
}
