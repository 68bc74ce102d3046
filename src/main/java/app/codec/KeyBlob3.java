package app.codec;

/** The server command a remote-management session serves. */
public class KeyBlob3 implements Wipeable {

    /** The command holds no secret of its own: nothing to overwrite. */
    @Override
    public void wipe() {
    }
}
