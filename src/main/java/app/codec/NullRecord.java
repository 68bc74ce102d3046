/*
 * Record with no content that reports KeyKind.EMPTY and has nothing to wipe.
 */
package app.codec;

public class NullRecord extends AbstractRecord {

    @Override
    public KeyKind getRecordType() {
        return KeyKind.EMPTY;
    }

    @Override
    public void wipe() {
    }
}
