package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#PAYLOAD}. */
public class SecureRecordRequest extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.PAYLOAD;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
