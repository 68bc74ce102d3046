package app.codec;

public class CipherKey extends ReadOnlyFile {

    public CipherKey(byte[] content) {
        super(defaultVariantB, content, defaultConfigB);
    }

    public static final BytePair2 defaultVariantB = new BytePair2((byte) 0xdf, (byte) 0x88);

    @Deprecated
    public CipherKey(BytePair2 header, byte[] content) {
        super(header, content, defaultConfigB);
    }

    private static final KeyBundle2 defaultConfigB = new KeyBundle2(
            ConstA.CONST_A,
            KeyTableC.TABLE_C_DEFAULT,
            KeyTableD.TABLE_D_3,
            ConstD.CONST_D
    );

    public boolean isEnabled() {
        return hasContent();
    }

    public Frame toBuffer() {
        final byte[] content = getContent();
        return new Frame(content);
    }

}
