package app.codec;

/** Holds secret data that {@link #wipe()} overwrites. */
public interface Wipeable {

    void wipe();
}
