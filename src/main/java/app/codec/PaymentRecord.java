package app.codec;

/** First item of a DataFile (tag value chosen by this build). */
public class PaymentRecord extends BitBlock {
    public static final byte[] MARKER_BYTES = {(byte) 0xDF, (byte) 0x78};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(MARKER_BYTES).build();

    public PaymentRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
