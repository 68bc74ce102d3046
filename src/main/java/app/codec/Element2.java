package app.codec;

/**
 * A GENERATE AC command: P1 bits 8-7 give the cryptogram type and bit 5 asks for combined
 * data authentication.
 */
public class Element2 extends CommandApdu {

    public Element2(byte[] bytes) {
        super(bytes);
    }

    /**
     * @return the cryptogram type in P1, or null if P1 holds the reserved value 0xC0
     */
    public FieldValue getType() {
        return FieldValue.fromBits(getP1());
    }

    /**
     * @return whether P1 asks for combined data authentication (bit 5)
     */
    public boolean isConstructed() {
        return (getP1() & 0x10) != 0;
    }

    public byte[] toBytes() {
        return getBytes();
    }
}
