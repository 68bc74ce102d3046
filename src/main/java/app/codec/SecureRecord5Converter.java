package app.codec;

/** Reads a {@link SecureRecord5} from JSON. */
public class SecureRecord5Converter extends JsonBeanDeserializer<SecureRecord5> {
    public SecureRecord5Converter() {
        super(SecureRecord5.class);
    }
}
