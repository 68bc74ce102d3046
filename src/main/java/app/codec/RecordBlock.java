package app.codec;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Terminal data of a payment session: the BER-TLV data objects the terminal sent with its commands
 * (amount, currency, country, TVR, ...), read and edited by tag.
 */
public abstract class RecordBlock implements Wipeable, SecureChannel2 {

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
        return computeNode(CODEC.lookupEntry(tag));
    }

    private Node2 computeNode(Encodable tag) {
        return bytes.length == 0 ? null : CODEC.parseCommand(bytes).get(tag);
    }

    @Override
    public boolean containsTag(byte[] tag) {
        return hasTag(tag);
    }

    @Override
    public boolean isKeyValid(Encodable tag) {
        return computeNode(tag) != null;
    }

    /** The value under {@code tag}, or null. */
    @Override
    public byte[] encryptData(Encodable tag) {
        Node2 node = computeNode(tag);
        return node == null ? null : node.getValue();
    }

    /** The whole TLV under {@code tag}, or null. */
    @Override
    public byte[] computeMac(Encodable tag) {
        Node2 node = computeNode(tag);
        return node == null ? null : node.toBytes();
    }

    @Override
    public byte[] unwrap(byte[] tag) {
        return computeMac(CODEC.lookupEntry(tag));
    }

    /** Adds {@code element}, replacing an object with the same tag. */
    @Override
    public void selectFile(BitBlock element) {
        EntryMap map = CODEC.parseCommand(bytes);
        Node2 node = element.toSignedForm();
        map.removeEntries(node.getKey());
        map.addEntry(node);
        bytes = encode(map);
    }

    @Override
    public void storeKey(Encodable tag, byte[] value) {
        EntryMap map = CODEC.parseCommand(bytes);
        map.removeEntries(tag);
        map.addEntry(CODEC.combine(tag.toBytes(), value));
        bytes = encode(map);
    }

    @Override
    public void updateData(byte[] tag, byte[] value) {
        storeKey(CODEC.lookupEntry(tag), value);
    }

    /** Adds every object of {@code source}, replacing those with the same tag. */
    @Override
    public void loadKey(Resolver source) {
        EntryMap map = CODEC.parseCommand(bytes);
        for (Iterator<Node2> it = source.iterator3(); it.hasNext();) {
            Node2 node = it.next();
            map.removeEntries(node.getKey());
            map.addEntry(node);
        }
        bytes = encode(map);
    }

    /** Stores the objects of {@code entries}, replacing those with the same tag. */
    public void setEntryMap(EntryMap entries) {
        loadKey(entries);
    }

    private static byte[] encode(Resolver nodes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Iterator<Node2> it = nodes.iterator3(); it.hasNext();) {
            it.next().writeTo(out);
        }
        return out.toByteArray();
    }

    @Override
    public void deleteKey(Encodable tag) {
        EntryMap map = CODEC.parseCommand(bytes);
        map.removeEntries(tag);
        bytes = encode(map);
    }

    /** Unpredictable number (9F37). */
    public CipherConfig2 getSecondaryPart() {
        return new CipherConfig2(getValue(CipherConfig2.tag));
    }

    /** Terminal verification results (95). */
    public TertiaryPart getTertiaryPart() {
        return new TertiaryPart(getValue(TertiaryPart.TAG));
    }

    /** Transaction currency code (5F2A). */
    public QuaternaryPart getQuaternaryPart() {
        return new QuaternaryPart(getValue(QuaternaryPart.TAG));
    }

    /** Amount, other (9F03). */
    public SecureBlob getQuinaryPart() {
        return new SecureBlob(getValue(SecureBlob.HEADER_BYTES));
    }

    /** Amount, authorised (9F02). */
    public SenaryPart getSenaryPart() {
        return new SenaryPart(getValue(SenaryPart.TAG));
    }

    /** Transaction date (9A). */
    public ProtectedConfig getSenaryExtraPart() {
        return new ProtectedConfig(getValue(ProtectedConfig.TAG));
    }

    /** Transaction type (9C). */
    public ResponseInfo getOctonaryPart() {
        return new ResponseInfo(getValue(ResponseInfo.header));
    }

    /** Transaction time, HHMMSS (9F21). */
    public KeyConfig3 getPrimaryPart() {
        return new KeyConfig3(getValue(KeyConfig3.tag));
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
