package app.codec;

/**
 * PIN settings a terminal sends with a PIN command (DF3A, one byte): bit 8 the PIN is blocked,
 * bit 7 the answer carries the PIN status flags, bit 1 the session key sent is not valid.
 */
public class PinSettings extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x3A};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(1).build();

    public PinSettings(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public boolean isPinBlocked() {
        return isBitSet(0, 7);
    }

    public boolean isFlagEnabled() {
        return isBitSet(0, 6);
    }

    public boolean isInvalid() {
        return isBitSet(0, 0);
    }
}
