package app.codec;

/** Keys of a remote-management session. */
public class CompositeKey {
}
