package app.codec;

/** Answer to a key command: the state the key ended in. */
public class CipherStateItem extends AbstractRecord {
    private EngineReturn cipherState;

    public EngineReturn getCipherState() {
        return cipherState;
    }

    public void setCipherState(EngineReturn cipherState) {
        this.cipherState = cipherState;
    }

    @Override
    public KeyKind getRecordType() {
        return KeyKind.KEY;
    }

    @Override
    public void wipe() {
        cipherState = null;
    }
}
