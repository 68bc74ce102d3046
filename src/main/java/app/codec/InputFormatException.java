package app.codec;

/**
 * Thrown when a text is not well-formed hex.
 */
public class InputFormatException extends IllegalArgumentException {

    public InputFormatException(String message) {
        super(message);
    }

    /**
     * @param input the text being read
     * @param index the position of the character that is not a hex digit
     */
    public InputFormatException(CharSequence input, int index) {
        super(String.valueOf(input) + '@' + index);
    }
}
