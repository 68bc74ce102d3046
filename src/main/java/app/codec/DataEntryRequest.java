package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#KEY}. */
public class DataEntryRequest extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.KEY;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
