package app.codec;

/** Reads a {@link ZeroKeyTypeC} from JSON. */
public class JsonResultParser extends JsonBeanDeserializer<ZeroKeyTypeC> {
    public JsonResultParser() {
        super(ZeroKeyTypeC.class);
    }
}
