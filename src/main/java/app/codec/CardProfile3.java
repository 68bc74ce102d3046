package app.codec;

import java.util.List;

/** A stored card with its payment keys and transaction logs, as it is exported. */
public class CardProfile3 {
    private KeyRecord6 entry;
    private List<KeyRecord5> items;
    private List<TransactionLog> records;
    private List<TransactionLog> options;
    private ProtocolType type;
    private KeyRecord5 spec;

    public KeyRecord6 getEntry() {
        return entry;
    }

    public void setEntry(KeyRecord6 entry) {
        this.entry = entry;
    }

    public List<KeyRecord5> getItems() {
        return items;
    }

    public void setItems(List<KeyRecord5> items) {
        this.items = items;
    }

    public List<TransactionLog> getRecords() {
        return records;
    }

    public void setRecords(List<TransactionLog> records) {
        this.records = records;
    }

    public List<TransactionLog> getOptions() {
        return options;
    }

    public void setOptions(List<TransactionLog> options) {
        this.options = options;
    }

    public ProtocolType getType() {
        return type;
    }

    public void setType(ProtocolType type) {
        this.type = type;
    }

    public KeyRecord5 getSpec() {
        return spec;
    }

    public void setSpec(KeyRecord5 spec) {
        this.spec = spec;
    }
}
