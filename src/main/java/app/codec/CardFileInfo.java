package app.codec;

/**
 * Reader capabilities (DF3B, one byte) sent with GET PROCESSING OPTIONS: bit 6 cryptogram mode
 * supported, bit 4 offline-only reader.
 */
public class CardFileInfo extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x3B};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(1).build();

    public CardFileInfo(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    /** The kind of transaction the reader asks for. */
    public ResponseKind getRecordLimit() {
        if (!isBitSet(0, 5)) {
            return ResponseKind.KIND_C;
        }
        return isBitSet(0, 3) ? ResponseKind.KIND_B : ResponseKind.KIND_A;
    }

    /** The offline-only bit of the reader. */
    public Signature getSignature() {
        return new Signature(new byte[]{(byte) (bytes[0] & 0x08)});
    }
}
