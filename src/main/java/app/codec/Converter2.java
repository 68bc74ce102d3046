package app.codec;

/**
 * Turns one stored or card value into the form another layer takes.
 */
public interface Converter2 {
    Object convert(Object value) throws IllegalAccessException, NoSuchMethodException;
}
