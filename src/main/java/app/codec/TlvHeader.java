package app.codec;

/**
 * Wraps a single header byte that carries a flag bit.
 */
public class TlvHeader {

    private byte value;

    public TlvHeader() {
    }

    public TlvHeader(final byte headerByte) {
        this.value = headerByte;
    }

    public TlvHeader(final Integer headerByte) {
        this(headerByte.byteValue());
    }

    /**
     * Factory method - constructs a TlvHeader from a TlvReader.
     *
     * @param stream the reader supplying the header byte
     * @return the constructed TlvHeader
     */
    public static TlvHeader fromReader(final TlvReader stream) {
        TlvHeader header = new TlvHeader();
        header.setValue((byte) TlvReader.readByte(stream));
        return header;
    }

    /**
     * Checks whether the flag bit is clear in the header byte.
     *
     * @return true if the flag is clear, false otherwise
     */
    public boolean isFlagClear() {
        return !isFlagSet();
    }

    /**
     * Sets the raw header byte value.
     *
     * @param value the byte value to set
     */
    public void setValue(final byte value) {
        this.value = value;
    }

    /**
     * Converts the header byte to a TlvReader for further decoding.
     *
     * @return a TlvReader wrapping the header byte
     */
    public TlvReader toReader() {
        return TlvReader.of(this.getValue());
    }

    /**
     * Checks whether the flag bit is set in the header byte.
     *
     * @return true if the flag is set, false otherwise
     */
    public boolean isFlagSet() {
        return (byte)(value & (byte)0x10) == (byte)0x10; // SEE TO IMPLEMENT A FLAG CONSTANT (0001 0000, 0x10)
    }

    /**
     * Sets or clears the flag bit in the header byte.
     *
     * @param enabled true to set the flag, false to clear it
     */
    public void setFlag(final boolean enabled) {
        BitField bitField = new BitField(this.getValue());
        bitField.setBit(3, enabled ? 1 : 0);
        this.setValue((byte)bitField.toInt());
    }

    /**
     * @return the raw header byte value.
     */
    public byte getValue() {
        return value;
    }

    @Override
    public String toString() {
        return new StringBuilder(Transliterator.translate("", 'P', '\u0001'))
            .append(Hex.toHexPair(this.value))
            .append(Transliterator.translateInterned("", '`', '\u00e9', '\0'))
            .append(isFlagSet())
            .append('}')
            .toString();
    }


}
