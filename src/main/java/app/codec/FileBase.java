package app.codec;

/**
 * File of BER-TLV elements (possibly none yet) whose parts are built from its elements.
 */
public abstract class FileBase implements Wipeable {
    private static final DefaultFactory CODEC = new DefaultFactory();
    private final byte[] keyBytes;
    private SequenceNumber counter;

    public FileBase() {
        this.keyBytes = null;
    }

    public FileBase(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }

    public byte[] getKeyBytes() {
        return keyBytes;
    }

    /** The value of the element tagged {@code tag}; throws {@link ElementException} if absent. */
    public byte[] encryptData(Encodable tag) {
        Node2 node = keyBytes == null ? null : CODEC.parseCommand(keyBytes).get(tag);
        if (node == null) {
            throw new ElementException("no element " + Hex.encodeHex(tag.toBytes()));
        }
        return node.getValue();
    }

    /** Whether the file holds an element tagged {@code tag}, or, for the ATC, one was selected. */
    public boolean verifySignature(byte[] tag) {
        if (counter != null && java.util.Arrays.equals(tag, SequenceNumber.tagBytes)) {
            return true;
        }
        return keyBytes != null && CODEC.parseCommand(keyBytes).get(CODEC.lookupEntry(tag)) != null;
    }

    /** Whether the file holds an element tagged {@code tag}. */
    /** Whether this file holds its data objects. */
    public boolean isValid() {
        return keyBytes != null;
    }

    public boolean hasFlag(byte[] tag) {
        return verifySignature(tag);
    }

    /** The cryptogram information data (9F27), whose class bits give the cryptogram type. */
    public BerTag getFlags() {
        return new BerTag(encryptData(CODEC.lookupEntry(BerTag.MARKER)));
    }

    /** Sets the application transaction counter (9F36) of the transaction. */
    public void selectFile(SequenceNumber counter) {
        this.counter = counter;
    }

    /** The application transaction counter (9F36). */
    public SequenceNumber keyRef() {
        return counter != null ? counter : new SequenceNumber(encryptData(CODEC.lookupEntry(SequenceNumber.tagBytes)));
    }

    /** The application cryptogram (9F26). */
    public SealedPayload payloadRef() {
        return new SealedPayload(encryptData(CODEC.lookupEntry(SealedPayload.keyBytes)));
    }

    @Override
    public void wipe() {
        if (keyBytes != null) {
            java.util.Arrays.fill(keyBytes, (byte) 0);
        }
        counter = null;
    }

    public abstract BitBlock getFile();

    public abstract FileBase copy();

    public abstract BitBlock createAlt();

    public abstract BitBlock createSpec();

    public abstract BitBlock createAux();
}
