package app.codec;

/** Reads a {@link DataEntry} from JSON. */
public class DataEntryConverter extends JsonBeanDeserializer<DataEntry> {
    public DataEntryConverter() {
        super(DataEntry.class);
    }
}
