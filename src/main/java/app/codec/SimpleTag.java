package app.codec;

/**
 * Tag whose bytes are validated against {@link #ENCODING_SPEC}.
 */
public class SimpleTag extends BaseBlob {
    public static final int FIELD_COUNT = 3;

    public static String primaryText = "";
    public static String secondaryText = "";

    static {
        primaryText = Transliterator.translate(primaryText, 'o', '\u0004');
        secondaryText = Transliterator.translate(secondaryText, '\u00ae', '\u0001');
    }


    public static final byte[] MARKER = new byte[]{(byte)(95), (byte)(36)};

    public static final Aid AID = Aid.SIMPLE_TAG;

    public static final KeyTableB KEY_TABLE_B = KeyTableB.INSTANCE;

    public static final KeyTableC KEY_TABLE_C = KeyTableC.INSTANCE;

    public static final KeyTableD KEY_TABLE_D = KeyTableD.SIMPLE_TAG;

    public static final KeyTableE KEY_TABLE_E = KeyTableE.SIMPLE_TAG;

    public static final KeyTableG KEY_TABLE_G = KeyTableG.INSTANCE;

    public static final KeyTableF KEY_TABLE_F = KeyTableF.SIMPLE_TAG;

    public static final CardProfile ENCODING_SPEC = new TemplateBuilder()
        .setPrefix(Transliterator.translate("", 'E', '\u0002'))
        .setSuffix(Transliterator.translateInterned("", '\u009e', '\u0014', '\u0002'))
        .setAid(AID)
        .setKeyB(KEY_TABLE_B)
        .setKeyC(KEY_TABLE_C)
        .setVersion(FIELD_COUNT)
        .setKeyG(KEY_TABLE_G)
        .setMarker(MARKER)
        .setKeyD(KEY_TABLE_D)
        .setKeyE(KEY_TABLE_E)
        .setKeyF(KEY_TABLE_F)
        .build();

    /**
     * Constructs a SimpleTag from a raw byte array and validates it against
     * the {@link #ENCODING_SPEC}.
     *
     * @param rawBytes the raw bytes to parse and validate
     */
    public SimpleTag(byte[] rawBytes) {
        super(rawBytes, ENCODING_SPEC);
    }

}
