package app.codec;

/** Reads a message from the server out of JSON. */
public interface ResponseConverter<T> {
    T deserialize(String json);
}
