package app.codec;

/**
 * A command rejected by a handler; carries the status word the terminal gets back.
 */
public class PayloadException extends RuntimeException {

    private final byte[] payload;

    public PayloadException(byte[] statusWord) {
        this(null, statusWord);
    }

    public PayloadException(String message, byte[] statusWord) {
        super(message);
        this.payload = statusWord;
    }

    /**
     * @return the status word (SW1 SW2) to answer with
     */
    public byte[] getPayload() {
        return payload.clone();
    }
}
