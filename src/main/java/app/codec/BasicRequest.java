package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#NONE}. */
public class BasicRequest extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.NONE;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
