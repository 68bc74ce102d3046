package app.codec;

/**
 * Card verification results: four bytes, byte 0 their length (03); in byte 1, bits 6-5 give the
 * cryptogram type returned by the first GENERATE AC (00 AAC, 01 TC, 10 ARQC) and bit 3 tells an
 * offline PIN verification was performed.
 */
public class CommunicationModeFile extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x32};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(4).build();
    /** Results before any check: length 03, no bit set. */
    public static final CommunicationModeFile defaultData = new CommunicationModeFile(new byte[]{3, 0, 0, 0}, true);

    public CommunicationModeFile(byte[] bytes, boolean validate) {
        super(bytes, validate, TEMPLATE);
    }

    public CommunicationModeFile(CommunicationModeFile other) {
        this(other.getBytes2(), true);
    }

    /** Sets the cryptogram type returned by the first GENERATE AC. */
    public void setMode(FieldValue mode) {
        setBitInByte(1, 5, mode.ordinal() == 2);
        setBitInByte(1, 4, mode.ordinal() == 1);
    }

    /** Sets whether an offline PIN verification was performed. */
    public void setFlag(boolean set) {
        setBitInByte(1, 2, set);
    }
}
