package app.codec;

/** Reads a {@link TertiaryKeyType} from JSON. */
public class TertiaryKeyConverter extends JsonBeanDeserializer<TertiaryKeyType> {
    public TertiaryKeyConverter() {
        super(TertiaryKeyType.class);
    }
}
