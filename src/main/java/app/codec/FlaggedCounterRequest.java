package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#MOBILE_CHECK}. */
public class FlaggedCounterRequest extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.MOBILE_CHECK;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
