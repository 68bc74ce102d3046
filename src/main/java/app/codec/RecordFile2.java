/*
 * A BaseMessage whose field layout comes from one CardProfile, built in the static block and
 * passed to every constructor. Getters read fixed byte positions with copyRange(start, length) and
 * return null when the message is too short to hold that field. Setters write a block back at the
 * same start index with copyTo. For example, the header spans bytes 3 to 6, so getHeader needs at
 * least 3 + 4 = 7 bytes.
 */
package app.codec;

public class RecordFile2 extends BaseMessage {
    public static final int BLOCK_SIZE = 8;
    private static final int HEADER_LENGTH = 4;
    private static final int FLAG_ONE = 1;
    private static final int MIN_LENGTH_SEVEN = 7;
    private static final int FLAG_TWO = 1;
    private static final int ZERO_INDEX = 0;
    private static final int TRAILER_LENGTH = 8;
    private static final int STATUS_INDEX = 1;
    private static final int TRAILER_INDEX = 2;
    private static final int HEADER_INDEX = 3;
    private static final int FLAG_THREE = 1;
    private static final int FLAG_FOUR = 1;
    /**
     * Built once when the class loads, so all instances share one profile.
     */
    public static final CardProfile DEFAULT_CHARSET;

    static {
        TemplateBuilder mainBuilder = new TemplateBuilder();
        mainBuilder.addPrefix(Transliterator.translateInterned("", (char) 248, 'y', (char) 2));
        mainBuilder.addSuffix(Transliterator.translate("", (char) 220, (char) 1));
        mainBuilder.addHeaderTag(BaseMessage.TAG_FIRST);
        mainBuilder.addTrailerTag(BaseMessage.TAG_SECOND);
        mainBuilder.addStatusTag(BaseMessage.TAG_THIRD);
        mainBuilder.addFlagTag(BaseMessage.ENCODED_TAG);
        mainBuilder.addIndexTag(BaseMessage.TAG_FOURTH);
        mainBuilder.addLengthTag(BaseMessage.TAG_FIFTH);
        mainBuilder.addRecordTag(BaseMessage.TAG_SIXTH);
        DEFAULT_CHARSET = mainBuilder.build();
    }

    public RecordFile2(byte[] data) {
        super(data, DEFAULT_CHARSET);
    }

    public RecordFile2(byte[] data, boolean validate) {
        super(data, validate, DEFAULT_CHARSET);
    }

    public HeaderBlock getHeader() {
        if (getBytes2().length < 7) {
            return null;
        }
        return new HeaderBlock(copyRange(HEADER_INDEX, HEADER_LENGTH), false);
    }

    public void setHeader(HeaderBlock header) {
        copyTo(header, HEADER_INDEX);
    }

    public void setTrailer(BlockCodec trailer) {
        copyTo(trailer, TRAILER_INDEX);
    }

    public void setStatus(SecureConstants token) {
        copyTo(token, STATUS_INDEX);
    }

    @Override
    public SecureConstants getStatus() {
        if (getBytes2().length < 2) {
            return null;
        }
        // Only the low four bits of byte 1 are kept. For example, 0x5A yields 0x0A.
        return new SecureConstants(new byte[]{(byte) (copyRange(STATUS_INDEX, STATUS_INDEX)[0] & 15)}, false);
    }

    @Override
    public BlockCodec getTrailer() {
        if (getBytes2().length < 3) {
            return null;
        }
        // The trailer is the single byte at index 2, so at least three bytes are required.
        return new BlockCodec(copyRange(TRAILER_INDEX, STATUS_INDEX), false);
    }
}
