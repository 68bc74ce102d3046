package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#CHANGE_PIN}. */
public class SecureMapRequest extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.CHANGE_PIN;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
