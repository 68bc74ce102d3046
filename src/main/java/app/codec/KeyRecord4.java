package app.codec;

/**
 * The activation request: who activates (alias), the protected password, the key name,
 * the device and the app.
 */
public class KeyRecord4 {
    private String alias;
    private byte[] data;
    private String label;
    private ProfileRecord3 owner;
    private RecordBean state;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ProfileRecord3 getOwner() {
        return owner;
    }

    public void setOwner(ProfileRecord3 owner) {
        this.owner = owner;
    }

    public RecordBean getState() {
        return state;
    }

    public void setState(RecordBean state) {
        this.state = state;
    }
}
