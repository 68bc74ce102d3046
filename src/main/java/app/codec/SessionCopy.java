package app.codec;

/**
 * Terminal data of a payment session, as the terminal's commands supply it; also the buffer
 * GET PROCESSING OPTIONS reads the reader capabilities and data objects into.
 */
public class SessionCopy extends RecordBlock {

    public SessionCopy() {
    }

    public SessionCopy(byte[] bytes) {
        super(bytes);
    }

    /** Keeps the reader capabilities of the current command. */
    public void append(CardFileInfo qualifiers) {
        selectFile(qualifiers);
    }

    /** The reader capabilities kept. */
    public CardFileInfo take() {
        return new CardFileInfo(getValue(CardFileInfo.TAG));
    }

    /** Adds the data objects the terminal sent. */
    public void put(EntryMap entries) {
        loadKey(entries);
    }

    /** The reader capabilities, which tell whether the reader can go online. */
    public CardFileInfo getSignatureBlock() {
        return take();
    }
}
