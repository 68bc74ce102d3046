package app.codec;

import java.util.Arrays;

/**
 * Application data of a PIN-authenticated payment session: the card's PIN data objects, the PIN
 * status flags of the answers, whether (and with which PIN) the PIN was verified and the state
 * the last PIN change left.
 */
public class RecordBody extends FileBase {
    private FileId flags = new FileId(new byte[1]);
    private StateFlag stateFlag;
    private ProtocolVersion protocolVersion = ProtocolVersion.INACTIVE;
    private boolean usingAlternatePin;
    private String keyType;

    public RecordBody() {
    }

    public RecordBody(byte[] keyBytes) {
        super(keyBytes);
    }

    /** The value of the data object tagged {@code tag}; the ATC is the selected one if any. */
    public byte[] getTagValue(byte[] tag) {
        if (Arrays.equals(tag, SequenceNumber.tagBytes)) {
            return keyRef().getBytes2();
        }
        return encryptData(FactoryHolder.getFactory().lookupEntry(tag));
    }

    public SequenceNumber getSequenceNumber() {
        return keyRef();
    }

    /** The counter (ATC) the PIN was last changed at, or null if none is known. */
    public byte[] getSequence() {
        return verifySignature(SequenceNumber.tagBytes) ? keyRef().getBytes2() : null;
    }

    /** The unpredictable number the PIN was last changed with, or null. */
    public byte[] getNonce() {
        return verifySignature(CipherConfig2.tag) ? getTagValue(CipherConfig2.tag) : null;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public FlagsFrame createFlags() {
        return new FlagsFrame(flags.getBytes2(), false);
    }

    public void setFlags(FileId flags) {
        this.flags = flags;
    }

    /** Whether the counter may wrap (bit 2 of the flags). */
    public boolean isFlagA() {
        return flags.isBitSet(0, 1);
    }

    /** Whether a PIN reset was asked for (bit 3 of the flags). */
    public boolean isFlagB() {
        return flags.isBitSet(0, 2);
    }

    /** Whether a PIN change is in progress (bit 8 of the flags). */
    public boolean isLocked() {
        return flags.isBitSet(0, 7);
    }

    /** Whether the PIN was verified in this session. */
    public boolean isEnabled() {
        return protocolVersion == ProtocolVersion.ACTIVE;
    }

    public void setProtocolVersion(ProtocolVersion protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setStateFlag(StateFlag stateFlag) {
        this.stateFlag = stateFlag;
    }

    public boolean isUsingAlternatePin() {
        return usingAlternatePin;
    }

    public void setUsingAlternatePin(boolean usingAlternatePin) {
        this.usingAlternatePin = usingAlternatePin;
    }

    @Override
    public BitBlock getFile() {
        return flags;
    }

    @Override
    public FileBase copy() {
        byte[] keyBytes = getKeyBytes();
        RecordBody copy = keyBytes == null ? new RecordBody() : new RecordBody(Arrays.copyOf(keyBytes, keyBytes.length));
        copy.flags = new FileId(flags.getBytes2(), false);
        copy.stateFlag = stateFlag;
        copy.protocolVersion = protocolVersion;
        copy.usingAlternatePin = usingAlternatePin;
        copy.keyType = keyType;
        return copy;
    }

    @Override
    public BitBlock createAlt() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BitBlock createSpec() {
        return new PacketFrame(encryptData(FactoryHolder.getFactory().lookupEntry(PacketFrame.ENCODED_TAG)));
    }

    @Override
    public BitBlock createAux() {
        throw new UnsupportedOperationException();
    }
}
