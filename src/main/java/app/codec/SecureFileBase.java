package app.codec;

/** Record of BER-TLV elements. */
public abstract class SecureFileBase extends SecureMessage {

    public SecureFileBase(BytePair2 id, byte[] payload, KeyBundle2 spec) {
        super(id, payload, spec);
    }
}
