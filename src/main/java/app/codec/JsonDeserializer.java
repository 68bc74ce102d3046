package app.codec;

/** Reads a {@link WipedKeyA} from JSON. */
public class JsonDeserializer extends JsonBeanDeserializer<WipedKeyA> {
    public JsonDeserializer() {
        super(WipedKeyA.class);
    }
}
