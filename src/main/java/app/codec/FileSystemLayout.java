/*
 * Secure message that exposes typed views of its content. Each getter looks up one field by a key
 * constant from the target class and wraps the result in a new instance of that class. Nothing is
 * cached, so every call builds a fresh object. The constructor passes the caller's identifier and
 * content to the superclass with one fixed descriptor.
 */
package app.codec;

public class FileSystemLayout
        extends SecureMessage {
    /**
     * Preset identifier (48, 1). The constructor does not apply it, so callers must pass it in
     * explicitly.
     */
    public static final BytePair2 fileIdentifier = new BytePair2((byte)48, (byte)1);
    /**
     * Shared by every instance. It differs from ElementaryFile's descriptor only in its third part
     * (emptyKeyB) and fourth part (fillBytes).
     */
    private static final BlockSpec fileDescriptor = new BlockSpec(ConstA.zeroBlock, KeyTableC.emptyKeyBytes, KeyTableD.emptyKeyB, ConstD.fillBytes);

    public FileSystemLayout(BytePair2 identifier, byte[] content) {
        super(identifier, content, fileDescriptor);
    }

    public KeyBlob2 getKeyBlob() {
        return new KeyBlob2(this.getField(KeyBlob2.prefixBytes));
    }

    public FlagHeader getFlagHeader() {
        return new FlagHeader(this.getField(FlagHeader.TAG_BYTES));
    }

    public DataFile2 getDataFile() {
        return new DataFile2(this.getField(DataFile2.header));
    }

    public PacketCodec getPacketCodec() {
        return new PacketCodec(this.getField(PacketCodec.trailer));
    }

    public FixedBlock2 getFixedBlock() {
        return new FixedBlock2(this.getField(FixedBlock2.prefixBytes));
    }

    public VersionFile getVersionFile() {
        return new VersionFile(this.getField(VersionFile.marker));
    }

    public RecordCodec getRecordCodec() {
        return new RecordCodec(this.getField(RecordCodec.separator));
    }

    public CardCapabilities getCardCapabilities() {
        return new CardCapabilities(this.getField(CardCapabilities.fixedBytes));
    }

    public CryptoProfile getCryptoProfile() {
        return new CryptoProfile(this.getField(CryptoProfile.salt));
    }

    public StringBlock getStringBlock() {
        return new StringBlock(this.getField(StringBlock.prefixTag));
    }

    public ChecksumBlock getChecksumBlock() {
        return new ChecksumBlock(this.getField(ChecksumBlock.suffixBytes));
    }

    public KeyHeader getKeyHeader() {
        return new KeyHeader(this.getField(KeyHeader.MAGIC_BYTES));
    }

    /**
     * The method name does not follow its return type, but it uses the same lookup-and-wrap step
     * keyed by OfflineCounters.TAG.
     */
    public OfflineCounters getCounters() {
        return new OfflineCounters(this.getField(OfflineCounters.TAG));
    }

    public CapabilityBits getCapabilityBits() {
        return new CapabilityBits(this.getField(CapabilityBits.TAG));
    }

    /**
     * Returns a TrackTemplate despite the method's name, with the field found under
     * TrackTemplate.TAG.
     */
    public TrackTemplate getTrackOptions() {
        return new TrackTemplate(this.getField(TrackTemplate.TAG));
    }
}
