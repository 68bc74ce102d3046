package app.codec;

/**
 * Terminal data of a payment session, as the terminal's commands supply it.
 */
public class SessionCopy extends RecordBlock {

    public SessionCopy() {
    }

    public SessionCopy(byte[] bytes) {
        super(bytes);
    }
}
