package app.codec;

/**
 * Transient application data of a secure-channel payment session: what GET PROCESSING OPTIONS
 * set (record kind, cryptogram version, issuer data) and what GENERATE AC builds (cryptogram
 * type, cryptogram information data, card verification results, issuer application data), kept
 * as tagged data objects, plus the card's channel mode and whether the CVM was verified.
 */
public class ChannelSession extends FileBase implements SecureChannel2 {
    /** Tag of the issuer application data. */
    private static final byte[] ISSUER_DATA = {(byte) 0x9F, 0x10};
    private final SessionCopy data = new SessionCopy();
    private ChannelMode mode;
    private boolean cardMessageResult;
    private AttributeKind kind;
    private Flags packet;
    private FieldValue fieldValue;
    private boolean finished;

    public void setMode(ChannelMode mode) {
        this.mode = mode;
    }

    public void setSequenceNumber(SequenceNumber sequenceNumber) {
        data.selectFile(sequenceNumber);
    }

    /** Records whether the cardholder was verified on the device. */
    public void setCardMessageResult(boolean result) {
        this.cardMessageResult = result;
    }

    /** Clears what a previous GET PROCESSING OPTIONS and GENERATE AC left; the ATC stays. */
    public void reset() {
        byte[] counter = data.unwrap(SequenceNumber.tagBytes);
        data.wipe();
        if (counter != null) {
            data.loadKey(FactoryHolder.getFactory().parseCommand(counter));
        }
        kind = null;
        packet = null;
        fieldValue = null;
        finished = false;
    }

    public void add(BitBlock element) {
        data.selectFile(element);
    }

    /** Stores {@code element}; issuer application data go under 9F10. */
    public void store(BitBlock element) {
        if (element instanceof BytesValue) {
            data.updateData(ISSUER_DATA, element.getBytes2());
        } else {
            data.selectFile(element);
        }
    }

    public AttributeKind getAttributeKind() {
        return kind;
    }

    public void setKind(AttributeKind kind) {
        this.kind = kind;
    }

    public Flags getPacketType() {
        return packet;
    }

    public void setPacket(Flags packet) {
        this.packet = packet;
    }

    public FieldValue getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(FieldValue fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /** Whether GET PROCESSING OPTIONS completed, so a cryptogram may be asked for. */
    public boolean isStateActive() {
        return finished;
    }

    /** Whether the cryptogram version is known. */
    public boolean isReady() {
        return packet != null;
    }

    /** Whether the cardholder was verified on the device. */
    public boolean isOpen() {
        return cardMessageResult;
    }

    /** Whether the cardholder verification is still to be done. */
    public boolean isPending() {
        return !cardMessageResult;
    }

    /** Whether an online cryptogram (ARQC) is asked for. */
    public boolean isFlagged() {
        return fieldValue == FieldValue.UNSET;
    }

    /** The application transaction counter (9F36). */
    public SequenceNumber getCounter() {
        return keyRef();
    }

    /** The application transaction counter (9F36); FFFF once exhausted. */
    public SequenceNumber getSubject() {
        return keyRef();
    }

    /** The cryptogram information data, as stored or else empty. */
    @Override
    public BerTag getFlags() {
        return getTagNumber();
    }

    public KeyReference getKeyRef() {
        return new KeyReference(data.wrap(KeyReference.TAG));
    }

    /** The card verification results, as stored or else as they start. */
    public CommunicationModeFile getCommunicationMode() {
        return data.hasTag(CommunicationModeFile.TAG)
                ? new CommunicationModeFile(data.wrap(CommunicationModeFile.TAG), true)
                : new CommunicationModeFile(CommunicationModeFile.defaultData);
    }

    /** The cryptogram information data, as stored or else empty. */
    public BerTag getTagNumber() {
        return new BerTag(data.hasTag(BerTag.MARKER) ? data.wrap(BerTag.MARKER) : new byte[1]);
    }

    @Override
    public byte[] encryptData(Encodable tag) {
        return data.encryptData(tag);
    }

    @Override
    public boolean verifySignature(byte[] tag) {
        return data.verifySignature(tag);
    }

    @Override
    public boolean containsTag(byte[] tag) {
        return verifySignature(tag);
    }

    @Override
    public void selectFile(SequenceNumber counter) {
        data.selectFile(counter);
    }

    @Override
    public void selectFile(BitBlock element) {
        data.selectFile(element);
    }

    @Override
    public void loadKey(Resolver resolver) {
        data.loadKey(resolver);
    }

    @Override
    public void storeKey(Encodable encodable, byte[] encodedKey) {
        data.storeKey(encodable, encodedKey);
    }

    @Override
    public byte[] unwrap(byte[] tag) {
        return data.unwrap(tag);
    }

    @Override
    public void updateData(byte[] location, byte[] encodedData) {
        data.updateData(location, encodedData);
    }

    @Override
    public byte[] wrap(byte[] tag) {
        return data.wrap(tag);
    }

    @Override
    public void deleteKey(Encodable encodable) {
        data.deleteKey(encodable);
    }

    @Override
    public byte[] computeMac(Encodable encodable) {
        return data.computeMac(encodable);
    }

    @Override
    public boolean isKeyValid(Encodable encodable) {
        return data.isKeyValid(encodable);
    }

    /** The archive header stored by GET PROCESSING OPTIONS. */
    @Override
    public BitBlock getFile() {
        return new FlagSet(data.wrap(FlagSet.TAG));
    }

    @Override
    public FileBase copy() {
        ChannelSession copy = new ChannelSession();
        copy.data.loadKey(FactoryHolder.getFactory().parseCommand(data.toByteArray()));
        copy.mode = mode;
        copy.cardMessageResult = cardMessageResult;
        copy.kind = kind;
        copy.packet = packet;
        copy.fieldValue = fieldValue;
        copy.finished = finished;
        return copy;
    }

    /** The card verification results as they enter the cryptogram. */
    @Override
    public BitBlock createAlt() {
        return getCommunicationMode();
    }

    /** The issuer application data stored for the cryptogram. */
    @Override
    public BitBlock createSpec() {
        return new PacketFactory().updateFile(packet, data.wrap(ISSUER_DATA), false);
    }

    @Override
    public BitBlock createAux() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void wipe() {
        super.wipe();
        data.wipe();
    }
}
