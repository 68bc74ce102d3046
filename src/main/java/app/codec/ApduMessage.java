package app.codec;

public class ApduMessage extends ApduBuffer2 {

    public static final byte[] APDU_PREFIX = Hex.decodeHexString(Transliterator.translateInterned(
            "", '\u00f9', 'J', '\u0002'));
    public static final byte[] APDU_SUFFIX = Hex.decodeHexString(Transliterator.translate(
            "", '\u00db', '\u0000'));
    public static final byte[] APDU_END = Hex.decodeHexString(Transliterator.translateInterned(
            "", '@', '\u0083', '\u0000'));

    public ApduMessage() {
    }

    public ApduMessage(byte[] arg1) {
        super(arg1);
    }

    public ApduMessage(byte[] arg1, byte[] arg2) {
        super(arg1, arg2);
    }
}
