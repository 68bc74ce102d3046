package app.codec;

/**
 * Terminal data of a payment session, as the terminal's commands supply it.
 */
public class EventId extends RecordBlock {

    public EventId() {
    }

    public EventId(byte[] bytes) {
        super(bytes);
    }

    public CipherKey2 getCipherKey() {
        return new CipherKey2(getValue(CipherKey2.TAG));
    }

    /** Amount, authorised (9F02). */
    public SenaryPart getAmount() {
        return getSenaryPart();
    }

    /** Amount, other (9F03). */
    public SecureBlob getCounter() {
        return getQuinaryPart();
    }

    public NodeSet getNodeSet() {
        return new NodeSet(getValue(NodeSet.TAG));
    }

    /** Terminal country code (9F1A). */
    public NonaryPart getReferenceData() {
        return getNonaryPart();
    }

    /** Adds {@code element}, replacing an object with the same tag. */
    public void add(BitBlock element) {
        selectFile(element);
    }

    /** Stores the data objects of a command, replacing those with the same tag. */
    public void addMac(EntryMap values) {
        setEntryMap(values);
    }
}
