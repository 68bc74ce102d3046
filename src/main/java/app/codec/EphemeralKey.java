/*
 * A record reporting the EPHEMERAL key kind, whose wipe does nothing.
 */
package app.codec;

public class EphemeralKey extends AbstractRecord {

    @Override
    public KeyKind getRecordType() {
        return KeyKind.EPHEMERAL;
    }

    @Override
    public void wipe() {
        // no-op
    }
}
