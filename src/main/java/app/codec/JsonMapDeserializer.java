package app.codec;

/** Reads a {@link ZeroKeyTypeA} from JSON. */
public class JsonMapDeserializer extends JsonBeanDeserializer<ZeroKeyTypeA> {
    public JsonMapDeserializer() {
        super(ZeroKeyTypeA.class);
    }
}
