package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#DISABLE_CARD}. */
public class TertiaryKeyRequest extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.DISABLE_CARD;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
