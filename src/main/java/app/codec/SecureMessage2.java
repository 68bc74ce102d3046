package app.codec;

/**
 * Terminal data of a payment session, as the terminal's commands supply it.
 */
public class SecureMessage2 extends RecordBlock {

    public SecureMessage2() {
    }

    public SecureMessage2(byte[] bytes) {
        super(bytes);
    }
}
