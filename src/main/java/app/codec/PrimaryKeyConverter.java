package app.codec;

/** Reads a {@link PrimaryKeyType} from JSON. */
public class PrimaryKeyConverter extends JsonBeanDeserializer<PrimaryKeyType> {
    public PrimaryKeyConverter() {
        super(PrimaryKeyType.class);
    }
}
