package app.codec;

/**
 * Track 2 equivalent data (tag 57): BCD digits of the PAN, a 'D' separator, the expiry date
 * YYMM, the service code and discretionary data, padded with 'F' to whole bytes.
 */
public class EncodedRecord extends BitBlock {
    public static final byte[] ENCODED_TAG = {0x57};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setTag(ENCODED_TAG).setLength(19).build();

    public EncodedRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    /** Number of hex digits up to and including the 'D' separator of {@code data}. */
    public int getHeaderLength(byte[] data) {
        int separator = Hex.encodeHex(data).indexOf('D');
        if (separator < 0) {
            throw new ElementException("no separator in track data");
        }
        return separator + 1;
    }

    public PanValue getPan() {
        String pan = Hex.encodeHex(bytes).substring(0, getHeaderLength(bytes) - 1);
        return new PanValue(Hex.decodeHexString(pan.length() % 2 == 0 ? pan : pan + "F"));
    }

    /** The expiry date after the separator. */
    public ReadOnlyField getField() {
        int start = getHeaderLength(bytes);
        String hex = Hex.encodeHex(bytes);
        if (hex.length() < start + 4) {
            throw new ElementException("track data ends before the expiry date");
        }
        return new ReadOnlyField(Hex.decodeHexString(hex.substring(start, start + 4)));
    }

    /** The three service code digits after the expiry date. */
    public HexValue getFieldValue() {
        int start = getHeaderLength(bytes) + 4;
        String hex = Hex.encodeHex(bytes);
        if (hex.length() < start + 3) {
            throw new ElementException("track data ends before the service code");
        }
        return new HexValue(hex.substring(start, start + 3));
    }
}
