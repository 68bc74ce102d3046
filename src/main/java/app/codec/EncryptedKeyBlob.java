package app.codec;

public class EncryptedKeyBlob extends BitBlock {

    public static final int BLOCK_SIZE = 16;
    public static final Aid keyAlgorithm = Aid.DEFAULT;
    public static String labelText = TextCodec.unmask("", '\u0086', '\u0005');
    public static String tagText = TextCodec.unmaskWithSeed("", 'V', '\u00ff', '\0');
    public static final byte[] INITIAL_VECTOR = new byte[]{(byte) 0xdf, (byte) 0x27};
    public static final KeyTableB cipherMode = KeyTableB.DEFAULT;
    public static final CardProfile cipherParams;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.setLabel(TextCodec.unmaskWithSeed("", 'W', '\u00d9', '\u0002'));
        builder.setTag(TextCodec.unmask("", '.', '\u0005'));
        builder.setAid(keyAlgorithm);
        builder.setCipherMode(cipherMode);
        builder.setAuthMode(KeyTableC.STANDARD);
        builder.setBlockSize(BLOCK_SIZE);
        builder.setInitialVector(INITIAL_VECTOR);
        cipherParams = builder.build();
    }

    public EncryptedKeyBlob(byte[] bytes) {
        super(bytes, cipherParams);
    }

}
