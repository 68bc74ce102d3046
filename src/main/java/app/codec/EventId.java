package app.codec;

/**
 * Terminal data of a payment session, as the terminal's commands supply it.
 */
public class EventId extends RecordBlock {

    public EventId() {
    }

    public EventId(byte[] bytes) {
        super(bytes);
    }
}
