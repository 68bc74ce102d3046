package app.codec;

/** Reads a {@link SecondaryKeyType} from JSON. */
public class SecondaryKeyConverter extends JsonBeanDeserializer<SecondaryKeyType> {
    public SecondaryKeyConverter() {
        super(SecondaryKeyType.class);
    }
}
