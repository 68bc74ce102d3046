package app.codec;

/**
 * A card profile as stored: its row id, label (protocol type), name, profile bytes,
 * sequence number and owner state.
 */
public class KeyRecord6 extends Entity {
    private String label;
    private byte[] bytes;
    private byte[] recordBytes;
    private SequenceNumber sequenceNumber;
    private SequenceNumber2 owner;
    private boolean primary;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getRecordBytes() {
        return recordBytes;
    }

    public void setRecordBytes(byte[] recordBytes) {
        this.recordBytes = recordBytes;
    }

    public SequenceNumber getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(SequenceNumber sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public SequenceNumber2 getOwner() {
        return owner;
    }

    public void setOwner(SequenceNumber2 owner) {
        this.owner = owner;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    @Override
    public void wipe() {
        bytes = Wipes.wipeBytes(bytes);
        recordBytes = Wipes.wipeBytes(recordBytes);
        sequenceNumber = null;
    }
}
