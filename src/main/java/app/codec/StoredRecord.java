package app.codec;

/**
 * The key record kept in the preferences, read back with the sub-key the store holds.
 */
public class StoredRecord implements Wipeable {
    private final SecureStore store;
    private byte[] stored;
    private byte[] encryptedSubkey;

    public StoredRecord(SecureStore store, byte[] stored, byte[] encryptedSubkey) {
        this.store = store;
        this.stored = stored;
        this.encryptedSubkey = encryptedSubkey;
    }

    @Override
    public void wipe() {
        stored = Wipes.wipeBytes(stored);
        encryptedSubkey = Wipes.wipeBytes(encryptedSubkey);
    }
}
