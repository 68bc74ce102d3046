package app.codec;

/** Writes a message for the server as JSON. */
public interface Converter3<T> {
    String serialize(T value);
}
