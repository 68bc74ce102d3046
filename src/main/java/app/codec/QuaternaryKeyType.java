package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#INFORMATION_DELIVERY}. */
public class QuaternaryKeyType extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.INFORMATION_DELIVERY;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
