package app.codec;

/**
 * One-byte flag set of a card profile's key options: flag A is the most significant bit,
 * flag H the least. The tag values are this build's own choice.
 */
public class CipherKey2 extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x48};
    public static final byte[] KEY_FLAG = TAG;
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public CipherKey2(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public boolean isFlagA() {
        return isBitSet(0, 7);
    }

    public boolean isFlagB() {
        return isBitSet(0, 6);
    }

    public boolean isFlagC() {
        return isBitSet(0, 5);
    }

    public boolean isFlagD() {
        return isBitSet(0, 4);
    }

    public boolean isFlagE() {
        return isBitSet(0, 3);
    }

    public boolean isFlagF() {
        return isBitSet(0, 2);
    }

    public boolean isFlagG() {
        return isBitSet(0, 1);
    }

    public boolean isFlagH() {
        return isBitSet(0, 0);
    }

    /** The most significant bit of an optional second byte. */
    public boolean isFlagI() {
        return bytes.length > 1 && isBitSet(1, 7);
    }
}
