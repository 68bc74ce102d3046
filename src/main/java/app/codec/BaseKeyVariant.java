package app.codec;

/**
 * A key element of a protocol profile: a primitive element whose value is the key bytes.
 */
public abstract class BaseKeyVariant extends FixedBlock {

    public BaseKeyVariant(BytePair2 id, byte[] payload, KeyBundle2 spec) {
        super(id, payload, spec);
    }
}
