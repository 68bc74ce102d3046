package app.codec;

/** Keys of a remote-management session. */
public class CompositeKey implements Wipeable {

    /** No key is kept here yet: nothing to overwrite. */
    @Override
    public void wipe() {
    }
}
