package app.codec;

/** Record of BER-TLV elements. */
public abstract class EncodedRecord3 extends SecureMessage {

    public EncodedRecord3(BytePair2 id, byte[] payload, KeyBundle2 spec) {
        super(id, payload, spec);
    }
}
