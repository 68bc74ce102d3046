package app.codec;

/** Holds the tag of an element. */
public interface KeyHolder {

    Encodable getEncodable();
}
