package app.codec;

/**
 * Tag of the device location sent with a payment.
 */
public final class StateBlock {
    public static final byte[] magic = {(byte) 0xDF, (byte) 0x7C};

    private StateBlock() {
    }
}
