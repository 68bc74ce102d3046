package app.codec;

/**
 * Terminal data of a payment session, as the terminal's commands supply it.
 */
public class PinOperation extends RecordBlock {

    public PinOperation() {
    }

    public PinOperation(byte[] bytes) {
        super(bytes);
    }
}
