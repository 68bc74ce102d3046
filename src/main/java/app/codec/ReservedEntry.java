package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#WIPE_SUK}. */
public class ReservedEntry extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.WIPE_SUK;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
