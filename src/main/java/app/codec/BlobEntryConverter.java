package app.codec;

/** Reads a {@link BlobEntry} from JSON. */
public class BlobEntryConverter extends JsonBeanDeserializer<BlobEntry> {
    public BlobEntryConverter() {
        super(BlobEntry.class);
    }
}
