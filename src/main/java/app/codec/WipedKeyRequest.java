package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#RESET_MPA}. */
public class WipedKeyRequest extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.RESET_MPA;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
