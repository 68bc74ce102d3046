package app.codec;

public class HeaderRecord extends BytesValue {
    private static final int PRIMARY_TAG = 1;
    private static final int SECONDARY_TAG = 2;
    public static final int HEADER_LENGTH = 7;
    private static final int PRIMARY_LENGTH = 1;
    private static final int NO_FLAGS = 0;
    public static final int HEADER_TAG = 6;
    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = 1;
    private static final int TERTIARY_TAG = 3;
    private static final int TERTIARY_LENGTH = 4;
    public static final CardProfile HEADER_TEMPLATE;

    static {
        TemplateBuilder builder = new TemplateBuilder();
        builder.appendString(Transliterator.translate("", '\u00b6',
                '\0'));
        builder.appendInterned(Transliterator.translateInterned("",
                '\u00f0', '\u0007', '\u0001'));
        builder.appendPartOne(TAG_ONE);
        builder.appendLength(HEADER_LENGTH);
        builder.appendPartTwo(TAG_TWO);
        builder.appendPartThree(TAG_THREE);
        builder.appendPartFour(ENCODED_TAG);
        builder.appendPartFive(TAG_FOUR);
        builder.appendPartSix(TAG_FIVE);
        builder.appendPartSeven(TAG_SIX);
        HEADER_TEMPLATE = builder.build();
    }

    public HeaderRecord(BlockCodec p1, Flags p2, CommunicationModeFile p3) {
        super(buildHeader(p1, p2, p3), HEADER_TEMPLATE);
    }

    public HeaderRecord(byte[] p1) {
        super(p1, HEADER_TEMPLATE);
    }

    public HeaderRecord(byte[] p1, boolean p2) {
        super(p1, p2, HEADER_TEMPLATE);
    }

    private static byte[] buildHeader(BlockCodec p1, Flags p2, CommunicationModeFile p3) {
        byte[] result = new byte[HEADER_LENGTH];
        result[PRIMARY_LENGTH - PRIMARY_LENGTH] = HEADER_TAG;
        if (p1 != null) {
            System.arraycopy(p1.getBytes2(), NO_FLAGS, result, PRIMARY_TAG, PRIMARY_LENGTH);
        }
        if (p2 != null) {
            result[FLAG_ONE + PRIMARY_LENGTH] = p2.toByte();
        }
        if (p3 != null) {
            System.arraycopy(p3.getBytes2(), NO_FLAGS, result, TERTIARY_TAG, TERTIARY_LENGTH);
        }
        return result;
    }

    public void setSecondaryPart(SecureConstants p1) {
        copyTo(p1, SECONDARY_TAG);
    }
    public void setPrimaryPart(BlockCodec p1) {
        copyTo(p1, PRIMARY_TAG);
        return;
    }

    public CommunicationModeFile getTertiaryPart() {
        if (getBytes2().length < HEADER_LENGTH) {
            return null;
        }
        return new CommunicationModeFile(copyRange(TERTIARY_TAG, TERTIARY_LENGTH), false);
    }

    @Override
    public SecureConstants getSecondaryPart() {
        if (getBytes2().length < TERTIARY_TAG) {
            return null;
        }
        return new SecureConstants(copyRange((TERTIARY_TAG - PRIMARY_LENGTH), (TERTIARY_TAG - SECONDARY_TAG)), false);
    }

    @Override
    public BlockCodec getPrimaryPart() {
        if (getBytes2().length < FLAG_ONE + PRIMARY_LENGTH) {
            return null;
        }
        return new BlockCodec(copyRange(FLAG_ONE, FLAG_ONE), false);
    }

    public void setTertiaryPart(CommunicationModeFile p1) {
        copyTo(p1, TERTIARY_LENGTH - PRIMARY_LENGTH);
    }
}
