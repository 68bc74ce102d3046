package app.codec;

public class TokenKey extends ReadOnlyFile {

    public TokenKey(byte[] content) {
        this(defaultVariant, content);
    }

    public static final BytePair2 defaultVariant = new BytePair2((byte) 0x82, (byte) 0x04);

    public TokenKey(BytePair2 header, byte[] content) {
        super(header, content, defaultConfig);
    }

    private static final KeyBundle2 defaultConfig = new KeyBundle2(
            ConstA.CONST_A,
            KeyTableC.TABLE_C_ALT,
            KeyTableD.TABLE_D_1,
            ConstD.CONST_D
    );

}
