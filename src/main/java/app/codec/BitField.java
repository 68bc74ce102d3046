package app.codec;

/** One byte whose bits are numbered from the most significant (bit 0 = 0x80). */
public class BitField {
    private byte value;

    public BitField(byte value) {
        this.value = value;
    }

    /** Sets bit {@code bit} to {@code state} (0 clears, anything else sets). */
    public void setBit(int bit, int state) {
        int mask = 0x80 >>> bit;
        value = (byte) (state != 0 ? value | mask : value & ~mask);
    }

    public byte toInt() {
        return value;
    }
}
