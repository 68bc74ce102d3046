package app.codec;

/** Reads a {@link FlaggedCounter} from JSON. */
public class ResultParser extends JsonBeanDeserializer<FlaggedCounter> {
    public ResultParser() {
        super(FlaggedCounter.class);
    }
}
