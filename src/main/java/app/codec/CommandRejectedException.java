package app.codec;

/**
 * A command whose class, parameters or data a handler does not accept.
 */
public class CommandRejectedException extends PayloadException {

    public CommandRejectedException(String message, byte[] statusWord) {
        super(message, statusWord);
    }
}
