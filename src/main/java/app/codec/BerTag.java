package app.codec;

/**
 * Tag whose first byte carries the class bits checked by {@link #isContext()},
 * {@link #isApplication()} and {@link #isUniversal()}.
 */
public class BerTag extends BaseBlob {
    public static String primaryText = "";
    public static String secondaryText = "";

    static {
        primaryText = Transliterator.translate(primaryText, '\u0013', '\0');
        secondaryText = Transliterator.translateInterned(secondaryText, '\u00a5', 'y', '\u0002');
    }

    public static final byte[] MARKER = new byte[]{(byte)(-97), (byte)(39)};

    /** Universal tag class (bits 7-6 = 00). */
    public static final byte CLASS_UNIVERSAL = (byte) 0x00;

    /** Application tag class (bits 7-6 = 01). */
    public static final byte CLASS_APPLICATION = (byte) 0x40;

    /** Context-specific tag class (bits 7-6 = 10). */
    public static final byte CLASS_CONTEXT = (byte) 0x80;

    public static final int ONE = 1;

    public static final Aid AID = Aid.INSTANCE;

    public static final KeyTableB KEY_TABLE_B = KeyTableB.INSTANCE;

    public static final KeyTableC KEY_TABLE_C = KeyTableC.INSTANCE;

    public static final KeyTableD KEY_TABLE_D = KeyTableD.BER_TAG;

    public static final KeyTableE KEY_TABLE_E = KeyTableE.BER_TAG;

    public static final KeyTableF KEY_TABLE_F = KeyTableF.INSTANCE;

    public static final KeyTableG KEY_TABLE_G = KeyTableG.INSTANCE;

    public static final CardProfile ENCODING_SPEC = new TemplateBuilder()
        .setPrefix(Transliterator.translate("", '\u00d7', '\u0003'))
        .setSuffix(Transliterator.translateInterned("", '\u00a6', '\u00bf', '\0'))
        .setAid(AID)
        .setKeyB(KEY_TABLE_B)
        .setKeyC(KEY_TABLE_C)
        .setVersion(BerTag.ONE)
        .setMarker(MARKER)
        .setKeyD(KEY_TABLE_D)
        .setKeyE(KEY_TABLE_E)
        .setKeyG(KEY_TABLE_G)
        .setKeyF(KEY_TABLE_F)
        .build();

    /**
     * Constructs a BerTag from a single-byte value.
     *
     * @param value the first byte of the BER identifier
     */
    public BerTag(final byte value) {
        this(new byte[]{value}, false);
    }

    /**
     * Constructs a BerTag from a byte array, validating length.
     *
     * @param rawBytes the raw bytes representing the BER identifier
     */
    public BerTag(byte[] rawBytes) {
        this(rawBytes, true);
    }

    public BerTag(byte[] rawBytes, boolean constraints) {
        super(rawBytes, constraints, ENCODING_SPEC);
    }

    /**
     * Keeps the lower 6 bits of the first byte, clearing the upper 2 bits,
     * and ORs in the first byte of the given FieldValue.
     *
     * @param tagNumber the FieldValue whose first byte is merged in
     */
    public void setTagNumber(final FieldValue tagNumber) {
        byte firstByte = this.bytes[0];
        firstByte = (byte)(firstByte & (byte)0x3F); // SEE TO IMPLEMENT A CONSTANT FLAG (0011 1111, 0x3F)
        this.bytes[0] = firstByte;
        this.bytes[0] |= tagNumber.getBlock().getByte(0);
    }

    /**
     * Checks whether the tag class is Context-Specific.
     *
     * @return true if Context-Specific, false otherwise
     */
    public boolean isContext() {
        byte classBits = this.getBytes2()[0];
        return (classBits == CLASS_CONTEXT);
    }


    /**
     * Checks whether the tag class is Application.
     *
     * @return true if Application, false otherwise
     */
    public boolean isApplication() {
        byte classBits = this.getBytes2()[0];
        return (classBits == CLASS_APPLICATION);
    }

    /**
     * Checks whether the tag class is Universal.
     *
     * @return true if Universal, false otherwise
     */
    public boolean isUniversal() {
        byte classBits = this.getBytes2()[0];
        return (classBits == CLASS_UNIVERSAL);
    }
}
