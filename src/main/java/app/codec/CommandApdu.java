package app.codec;

import java.util.Arrays;
import java.util.List;

/**
 * command apdu holding header, body and le, with serialization and chaining support
 */
public class CommandApdu implements Resolvable, DataHolder
{
    private static final int MAX_BYTE_VALUE = 255;
    public static final int CASE_FIVE = 5;
    private static final boolean FLAG_TRUE = true;
    public static final int CASE_TWO = 2;
    private static final String EMPTY_TEXT = "";
    private static final boolean FLAG_FALSE = false;
    public static final int CASE_FOUR = 4;
    private static final int MAX_LENGTH_MASK = 0xff00;
    public static final int CASE_ZERO = 0;
    public static final int CASE_SEVEN = 7;
    private static final boolean FLAG_UNUSED = false;
    private static final int MAX_BLOCK_LIMIT = 247;
    public static final int CASE_FIVE_ALT = 5;
    private static final boolean FLAG_NONE = false;
    public static final int CASE_ONE = 1;
    private static final byte HEADER_LENGTH = 16;
    private static final boolean FLAG_ENABLED = FLAG_TRUE;
    public static final int CASE_THREE = 3;
    private static final boolean FLAG_DEFAULT = FLAG_ENABLED;
    private static final int MAX_SHORT_VALUE = 0xff_ff;
    public static final int CASE_SIX = 6;
    private static final int MAX_BYTE_MASK = MAX_BYTE_VALUE;

    private byte[] bytes;
    private int blockSize = MAX_BLOCK_LIMIT;

    public static byte[] encodeLengthBytes(int length) {
        final byte[] parts = new byte[3];
        parts[1] = (byte) (length >>> 8);
        parts[2] = (byte) length;
        return parts;
    }

    private void allocateExtendedBuffer(byte[] body, int le) {
        if (-1 == le) {
            bytes = new byte[7 + body.length];
            writeShortLe(bytes, body.length);
        } else {
            if (0 == body.length) {
                bytes = new byte[7];
            } else {
                bytes = new byte[9 + body.length];
                writeShortLe(bytes, body.length);
            }

            writeLeLength(bytes, le);
        }

        System.arraycopy(body, 0, bytes, 7, body.length);
    }

    public static boolean isNotLastBlock(int index, int total) {
        return index != total - 1;
    }
    public CommandApdu() {
    }

    public CommandApdu(final byte[] src) {
        bytes = src.clone();
        getCase();
    }

    public CommandApdu(final int value, final byte[] body) {
        init((byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value, body, -1);
    }

    public CommandApdu(final int value, final byte[] body, final int le) {
        init((byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value, body, le);
    }

    public CommandApdu(final byte cla, final byte ins, final byte p1, final byte p2, final byte[] body,
                       final int le) {
        init(cla, ins, p1, p2, body, le);
    }
    public CommandApdu(final byte cla, final byte ins, final byte p1, final byte p2, final int le) {
        init(cla, ins, p1, p2, null, le);
    }
    public CommandApdu(final byte cla, final byte ins, final byte p1, final byte p2, final byte[] body) {
        init(cla, ins, p1, p2, body, -1);
    }
    public CommandApdu(final byte[] header, final byte[] body) {
        init(header[0], header[1], header[2], header[3], body, -1);
    }

    public CommandApdu(final byte[] header, final byte[] body, final int le) {
        init(header[0], header[1], header[2], header[3], body, le);
    }

    private IllegalArgumentException malformedError() throws IllegalArgumentException {
        return new IllegalArgumentException(StringDecoder.decodeSimple("", 'N', '\u0003') +
                (null == bytes ? StringDecoder.decodeSimple("", '\u00f5', '\u0002') :
                        Hex.encodeHex(bytes)));
    }

    private ApduCase getCase() {
        if (null == bytes || CASE_FOUR > bytes.length)
            throw malformedError();
        else if (CASE_FOUR == bytes.length)
            return ApduCase.CASE_1;
        else if (CASE_FIVE == bytes.length ||
                CASE_SIX == bytes.length && 0 == bytes[CASE_FOUR] &&
                        0 == bytes[CASE_FIVE])
            if (-1 == bytes[CASE_FOUR])
                throw malformedError();
            else
                return ApduCase.CASE_2S;
        else {
            if (0 == bytes[CASE_FOUR]) {
                if (CASE_SEVEN == bytes.length)
                    return ApduCase.CASE_2E;
                else if (bytes.length == getDataLength() + CASE_SEVEN)
                    return ApduCase.CASE_3E;
                else if (bytes.length == getDataLength() + 9)
                    return ApduCase.CASE_4E;
            }

            if (bytes.length == CASE_FIVE + (bytes[CASE_FOUR] & MAX_BYTE_MASK))
                return ApduCase.CASE_3S;
            else if (bytes.length == CASE_SIX + (bytes[CASE_FOUR] & MAX_BYTE_MASK))
                if (-1 == bytes[bytes.length - 1])
                    throw malformedError();
                else
                    return ApduCase.CASE_4S;
            else
                throw new ApduException(StringDecoder.decode("", 'c', 'G', '\0'),
                        KeyedTextTable.keyOpal);
        }
    }
    private void init(final byte cla, final byte ins, final byte p1, final byte p2, byte[] body,
                      int le) {
        if (null == body)
            body = new byte[0];

        if (0 == le)
            le = -1;

        if (body.length > MAX_SHORT_VALUE || le > MAX_SHORT_VALUE)
            throw new IllegalArgumentException(StringDecoder.decode("", '\u009e', '\u0095', '\u0003'));
        else if (MAX_BYTE_VALUE < body.length || 256 < le)
            allocateExtendedBuffer(body, le);
        else
            setShortBody(body, le);

        bytes[0] = cla;
        bytes[1] = ins;
        bytes[2] = p1;
        bytes[3] = p2;
        getCase();
    }

    private void writeLeLength(byte[] buffer, int length) {
        buffer[buffer.length - 2] = (byte) (length >>> 8);
        buffer[buffer.length - 1] = (byte) length;
    }

    private int getDataLength() {
        return (bytes[CASE_FIVE] & MAX_BYTE_MASK) << 8 | bytes[CASE_SIX] & MAX_BYTE_MASK;
    }

    /**
     * check if the chaining bit (0x10) of the cla byte is set
     * @return  true if current apdu object is a chained segment,
     * false otherwise
     */
    public boolean isChained() {
        return 0 != (bytes[0] & 0x10);
    }

    /**
     * retrieve ins (instruction) byte value from current apdu object
     * @return  byte value as ins
     */
    public byte getIns() {
        return bytes[1];
    }

    /**
     * @return maximum data length of one segment when splitting the apdu
     */
    public int getBlockSize() {
        return blockSize;
    }

    @Override
    public byte[] getBytes() {
        return bytes.clone();
    }

    public String toHexString() {
        return Hex.encodeHexFormatted(bytes, false);
    }

    public CommandApdu createChainedApdu(int blockIndex, int blockCount, byte[] array) {
        byte cla = getCla();

        if (isNotLastBlock(blockIndex, blockCount))
            cla |= 0b0001_0000;

        return new CommandApdu(cla, getIns(), getP1(), getP2(), array);
    }

    public void setHeader(BlockHeader header) {
        if (null == bytes)
            bytes = header.toByteArray();
        else {
            bytes[0] = header.getCla();
            bytes[1] = header.getIns();
            bytes[CASE_TWO] = header.getP1();
            bytes[CASE_THREE] = header.getP2();
        }
    }

    /**
     * retrieve p2 (parameter two) byte value from current apdu object
     * @return  byte value as p2
     */
    public byte getP2() {
        return bytes[3];
    }

    @Override
    public Header3 getHeader() {
        return Header3.COMMAND;
    }

    public boolean isWellFormed() {
        return getCase().hasLe();
    }

    /**
     * split the data into chained command apdus of at most the block size each
     * @return  list of chained command apdu segments if the data exceeds the block size or a
     * singular list using 'this' object reference otherwise
     */
    public java.util.List<CommandApdu> split() {
        final byte[] array = getData();

        if (array.length > blockSize) {
            final int total = (int) Math.ceil(array.length / (double) blockSize);
            final CommandApdu[] segments = new CommandApdu[total];

            for (int i = 0; i < total; i++)
                segments[i] = createChainedApdu(i, total, getBlock(i, total, array));

            return Arrays.asList(segments);
        } else
            return Arrays.asList(this);
    }

    /**
     * replace the apdu bytes with the decoded hex string
     * @param value string of hex characters; an IllegalArgumentException is thrown in case
     *              the text can not be decoded or the apdu is malformed.
     */
    public void setHex(final String value) {
        try {
            setBytes(Hex.decodeHexString(value));
        } catch (Exception ex) {
            throw new IllegalArgumentException(StringDecoder.decodeSimple("", '\u00fc', '\u0001'), ex);
        }

        getCase();
    }

    public int getLe() {
        final ApduCase apducase = getCase();

        if (!apducase.hasLe())
            return -1;
        else if (apducase.isExtended())
            return (MAX_BYTE_MASK & bytes[bytes.length - 2]) << 8 |
                    bytes[bytes.length - 1] & MAX_BYTE_MASK;
        else if (0 == bytes[bytes.length - 1])
            return MAX_BYTE_VALUE + 1;
        else
            return MAX_BYTE_MASK & bytes[bytes.length - 1];
    }

    /**
     * check if cla (class) byte sets class to interindustry class such as 00, 01, 02
     * @return  true if the top two bits of the cla byte are zero,
     * false otherwise
     */
    public boolean isInterindustry() {
        return 0 == (getCla() & ~0x3f);
    }

    /**
     * retrieve cla (class) byte value from current apdu object.
     * @return  byte value as cla
     */
    public byte getCla() {
        return bytes[0];
    }

    public byte[] getBlock(int blockIndex, int blockCount, byte[] array) {
        final int blockLength =
                blockIndex == blockCount - 1 && 0 != array.length % blockSize ? array.length %
                        blockSize : blockSize;
        final byte[] block = new byte[blockLength];
        System.arraycopy(array, blockIndex * blockSize, block, 0, blockLength);
        return block;
    }

    /**
     * set the maximum data length of one segment used when splitting
     * @param size value, at most 247
     */
    public void setBlockSize(final int size) {
        if (size > MAX_BLOCK_LIMIT)
            throw new IllegalArgumentException(StringDecoder.decode("", '(', '\u007f', '\u0003'));

        this.blockSize = size;
    }

    /**
     * @return  item type class
     */
    @Override
    public Class<? extends Describable> getItemType() {
        return ApduBuffer2.class;
    }

    /**
     * retrieve block header object built from the first four bytes
     * @return  header holding cla, ins, p1 and p2
     */
    public BlockHeader getHeader3() {
        return new BlockHeader(bytes[0], bytes[1], bytes[2], bytes[3]);
    }

    /**
     * replace the apdu body, keeping the header and le
     * @param payload apdu body
     */
    public void setPayload(byte[] payload) {
        bytes = new CommandApdu(getHeader3().toByteArray(), payload, getLe()).getBytes();
    }

    /**
     * @return  low two bits of the cla byte for interindustry classes, low four bits for
     * proprietary classes
     */
    public int getLcSize() {
        if (isInterindustry())
            return getCla() & 0x03;
        else if (isProprietary())
            return getCla() & 0x0f;
        else
            throw new UnsupportedOperationException(StringDecoder.decodeSimple("", '\u00cd', '\u0003'));
    }

    /**
     * check if the top two bits of the cla byte are 01, such as 40, 41, 42
     * @return  true if so,
     * false otherwise
     */
    public boolean isProprietary() {
        return 0b0100_0000 == (getCla() & 0b11_000000);
    }

    /**
     * retrieve p1 (parameter one) byte value from current apdu object
     * @return  byte value as p1
     */
    public byte getP1() {
        return bytes[2];
    }

    @Override
    public void setBytes(byte[] value) {
        if (null == value)
            throw malformedError();

        bytes = value.clone();
        getCase();
    }

    /**
     * check if the top two bits of the cla byte are 10
     * @return  true if secure messaging is indicated in command apdu object
     */
    public boolean isSecureMessaging() {
        return 0b1000_0000 == (getCla() & 0b11_000000);
    }

    public byte[] getData() {
        if (!ApduCase.hasData(getCase()))
            return new byte[0];

        byte[] data;
        switch (getCase()) {
            case CASE_3S:
            case CASE_4S:
                data = new byte[bytes[CASE_FOUR] & MAX_BYTE_MASK];
                System.arraycopy(bytes, CASE_FIVE, data, 0, data.length);
                break;
            case CASE_3E:
            case CASE_4E:
                int length = getDataLength();
                data = new byte[length];
                System.arraycopy(bytes, CASE_SEVEN, data, 0, length);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("", '\u0092', '\u00a9', '\0') +
                        CommandApdu.class);
        }

        return data;
    }

    public void setChained(boolean flag) {
        if (flag)
            bytes[0] |= 0b0001_0000;
        else
            bytes[0] &= ~0b0001_0000;
    }

    /**
     * retrieve Lc (data length) from current apdu object; extended cases read bytes 5 and 6
     * @return  data length, 0 when the command carries no data
     */
    public int getLc() {
        if (!ApduCase.hasData(getCase()))
            return 0;
        else if (ApduCase.isExtendedCase(getCase())) {
            return (bytes[CASE_SIX] & MAX_BYTE_MASK) + (bytes[CASE_FIVE] & MAX_BYTE_MASK) *
                    (MAX_BYTE_VALUE + 1);
        } else
            return bytes[CASE_FOUR] & MAX_BYTE_MASK;
    }

    private void setShortBody(final byte[] body, int le) {
        if (0 == body.length) {
            if (-1 == le)
                bytes = new byte[CASE_FOUR];
            else {
                bytes = new byte[CASE_FIVE];
                if (256 != le)
                    bytes[CASE_FOUR] = (byte) le;
            }
        } else {
            if (-1 == le)
                bytes = new byte[CASE_FIVE + body.length];
            else {
                bytes = new byte[CASE_SIX + body.length];
                if (256 != le)
                    bytes[bytes.length - 1] = (byte) le;
            }

            bytes[CASE_FOUR] = (byte) body.length;
            System.arraycopy(body, 0, bytes, CASE_FIVE, body.length);
        }
    }

    public boolean hasLeField() {
        return getCase().isExtended();
    }

    private void writeShortLe(byte[] bytes, int length) {
        final byte[] leArray = encodeLengthBytes(length);
        bytes[CASE_FIVE] = leArray[1];
        bytes[CASE_SIX] = leArray[CASE_TWO];
    }

    /**
     * @return copy of the apdu bytes
     */
    public byte[] toByteArray()
    {
        return getBytes();
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof CommandApdu))
            return false;

        final CommandApdu apdu = (CommandApdu) obj;
        return Arrays.equals(bytes, apdu.getBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return getCase().toString() + StringDecoder.decode("", '\u0017', '\u00e6', '\u0001') +
                Hex.encodeHexFormatted(bytes, false);
    }
}
