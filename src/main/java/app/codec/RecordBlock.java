package app.codec;

import java.util.Arrays;

/**
 * Terminal data of a payment session: the BER-TLV data objects the terminal sent with its commands
 * (amount, currency, country, TVR, ...), read by tag.
 */
public abstract class RecordBlock implements Wipeable {

    private static final DefaultFactory CODEC = new DefaultFactory();

    private byte[] bytes;

    public RecordBlock() {
        this(new byte[0]);
    }

    public RecordBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Whether the data holds an object tagged {@code tag}. */
    public boolean hasTag(byte[] tag) {
        return find(tag) != null;
    }

    public boolean hasFlag(byte[] tag) {
        return hasTag(tag);
    }

    public boolean verifySignature(byte[] tag) {
        return hasTag(tag);
    }

    /** The value of the object tagged {@code tag}; throws {@link ElementException} if absent. */
    public byte[] getValue(byte[] tag) {
        Node2 node = find(tag);
        if (node == null) {
            throw new ElementException("no element " + Hex.encodeHex(tag));
        }
        return node.getValue();
    }

    public byte[] wrap(byte[] tag) {
        return getValue(tag);
    }

    private Node2 find(byte[] tag) {
        return bytes.length == 0 ? null : CODEC.parseCommand(bytes).get(CODEC.lookupEntry(tag));
    }

    /** Transaction date (9A). */
    public BitBlock getSecondaryPart() {
        return new SecondaryPart(getValue(SecondaryPart.TAG));
    }

    /** Terminal verification results (95). */
    public TertiaryPart getTertiaryPart() {
        return new TertiaryPart(getValue(TertiaryPart.TAG));
    }

    /** Transaction currency code (5F2A). */
    public QuaternaryPart getQuaternaryPart() {
        return new QuaternaryPart(getValue(QuaternaryPart.TAG));
    }

    public QuinaryPart getQuinaryPart() {
        return new QuinaryPart(getValue(QuinaryPart.TAG));
    }

    /** Amount, authorised (9F02). */
    public SenaryPart getSenaryPart() {
        return new SenaryPart(getValue(SenaryPart.TAG));
    }

    public SenaryExtraPart getSenaryExtraPart() {
        return new SenaryExtraPart(getValue(SenaryExtraPart.TAG));
    }

    public OctonaryPart getOctonaryPart() {
        return new OctonaryPart(getValue(OctonaryPart.TAG));
    }

    /** Terminal country code (9F1A). */
    public NonaryPart getNonaryPart() {
        return new NonaryPart(getValue(NonaryPart.TAG));
    }

    /** The data objects held, as BER-TLV. */
    public byte[] toByteArray() {
        return bytes.clone();
    }

    /** A copy of the same class holding a copy of the data. */
    public RecordBlock copy() {
        try {
            return getClass().getConstructor(byte[].class).newInstance((Object) bytes.clone());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void wipe() {
        Arrays.fill(bytes, (byte) 0);
        bytes = new byte[0];
    }
}
