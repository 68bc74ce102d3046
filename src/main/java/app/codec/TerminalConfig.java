package app.codec;

/**
 * Card transaction qualifiers (DF34, 3 bytes) answered to the reader: byte 0 bit 8 whether the
 * answer has a body, bit 7 whether it has a header; byte 1 bit 8 whether it has a trailer.
 */
public class TerminalConfig extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x34};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(3).build();

    public TerminalConfig(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public void setBody(BodyOption option) {
        setBitInByte(0, 7, option == BodyOption.BODY_ON);
    }

    public void setHeader(HeaderOption option) {
        setBitInByte(0, 6, option == HeaderOption.HEADER_ON);
    }

    public void setTrailer(TrailerOption option) {
        setBitInByte(1, 7, option == TrailerOption.TRAILER_ON);
    }
}
