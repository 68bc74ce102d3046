package app.codec;

/**
 * Data field of an answer, as it goes to the terminal.
 */
public class EventPayload extends Frame {

    public EventPayload(byte[] bytes) {
        super(bytes);
    }

    public byte[] getBytes() {
        return getBytes2();
    }
}
