package app.codec;

public abstract class AbstractCodec extends BitBlock {
    public static final int VERSION = 6;
    public static final CardProfile encoder;
    public static String KEY_PREFIX = "";
    public static String KEY_SUFFIX = "";
    public static final Aid STANDARD_TABLE;
    public static final KeyTableB URL_SAFE_TABLE;
    public static final KeyTableC NUMERIC_TABLE;
    public static final KeyTableD SYMBOL_TABLE;
    public static final KeyTableE WIDE_TABLE;
    public static final KeyTableF PAD_TABLE;

    @Override
    public void onChanged() {
    }

    static {
        KEY_PREFIX = Transliterator.translate(KEY_PREFIX, '\u00ab', '\u0001');
        KEY_SUFFIX = Transliterator.translate(KEY_SUFFIX, '\u00c7', '\u0003');
        Aid standard = Aid.STANDARD;
        STANDARD_TABLE = standard;
        KeyTableB urlSafe = KeyTableB.URL_SAFE;
        URL_SAFE_TABLE = urlSafe;
        KeyTableC numeric = KeyTableC.NUMERIC;
        NUMERIC_TABLE = numeric;
        KeyTableD symbol = KeyTableD.SYMBOL;
        SYMBOL_TABLE = symbol;
        KeyTableE wide = KeyTableE.WIDE;
        WIDE_TABLE = wide;
        KeyTableF pad = KeyTableF.PAD;
        PAD_TABLE = pad;
        TemplateBuilder builder = new TemplateBuilder();
        builder.withPrefix(Transliterator.translate("", 'F', '\u0001'));
        builder.withSuffix(Transliterator.translateInterned("", '\u001a', '\u00ba', '\0'));
        builder.withStandard(standard);
        builder.withUrlSafe(urlSafe);
        builder.withSymbols(symbol);
        builder.withWide(wide);
        builder.withAlt(KeyTableG.ALT);
        builder.withPad(pad);
        encoder = builder.build();
    }

    public AbstractCodec(byte[] bArr, boolean z) {
        super(bArr, z, encoder);
    }

    public boolean hasRemainder() {
        return ((byte) (getByte(5) & 3)) != 0;
    }
}
