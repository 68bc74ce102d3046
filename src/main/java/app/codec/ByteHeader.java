package app.codec;

/**
 * A READ RECORD command: P1 is the record number, P2 holds the short file identifier in its
 * upper five bits.
 */
public class ByteHeader extends CommandApdu {

    public ByteHeader(byte[] bytes) {
        super(bytes);
    }

    /**
     * @param recordNumber P1
     * @param reference P2: the short file identifier shifted left by 3, ORed with 4
     */
    public ByteHeader(byte recordNumber, byte reference) {
        super((byte) 0x00, (byte) 0xB2, recordNumber, reference, 0);
    }

    /**
     * @return the short file identifier in P2
     */
    public byte getHighBits() {
        return (byte) ((getP2() & 0xFF) >> 3);
    }

    /**
     * @return the record number in P1
     */
    public byte getCheck() {
        return getP1();
    }

    /**
     * Two READ RECORD commands are equal when they read the same record of the same file.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteHeader)) {
            return false;
        }
        ByteHeader header = (ByteHeader) other;
        return getP1() == header.getP1() && getP2() == header.getP2();
    }

    @Override
    public int hashCode() {
        return (getP1() << 8) | (getP2() & 0xFF);
    }
}
