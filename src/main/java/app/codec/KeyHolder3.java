package app.codec;

/** Record made of a first and a second key part. */
public interface KeyHolder3 {

    Object getFirstKeyData();

    Object getSecondKeyData();
}
