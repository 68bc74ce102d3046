package app.codec;

/** Answer to the server for a command of kind {@link KeyKind#CARD_PROFILE}. */
public class BlobEntryRequest extends AbstractRecord {
    @Override
    public KeyKind getRecordType() {
        return KeyKind.CARD_PROFILE;
    }

    @Override
    public void wipe() {
        setLabel(null);
    }
}
