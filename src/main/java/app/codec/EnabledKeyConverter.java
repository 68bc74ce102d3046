package app.codec;

/** Reads a {@link EnabledKeyItem} from JSON. */
public class EnabledKeyConverter extends JsonBeanDeserializer<EnabledKeyItem> {
    public EnabledKeyConverter() {
        super(EnabledKeyItem.class);
    }
}
