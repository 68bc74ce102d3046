package app.codec;

/**
 * File of BER-TLV elements (possibly none yet) whose parts are built from its elements.
 */
public abstract class FileBase {
    private static final DefaultFactory CODEC = new DefaultFactory();
    private final byte[] keyBytes;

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

    public abstract BitBlock getFile();

    public abstract FileBase copy();

    public abstract BitBlock createAlt();

    public abstract BitBlock createSpec();

    public abstract BitBlock createAux();
}
