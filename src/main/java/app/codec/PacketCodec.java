package app.codec;

/**
 * One-byte set of payment flags kept in the card's file system layout: bit 8 primary, bit 7
 * secondary, bit 6 test mode.
 */
public class PacketCodec extends BitBlock {
    public static final byte[] trailer = {(byte) 0xDF, (byte) 0x70};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(trailer).setLength(1).build();

    public PacketCodec(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public void setPrimaryFlag(boolean set) {
        setBitInByte(0, 7, set);
    }

    public void setSecondaryFlag(boolean set) {
        setBitInByte(0, 6, set);
    }

    public void setTestMode(boolean set) {
        setBitInByte(0, 5, set);
    }
}
