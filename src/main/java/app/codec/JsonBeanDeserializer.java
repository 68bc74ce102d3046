package app.codec;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/** Reads a message bean of the given class from JSON, skipping fields it does not know. */
public class JsonBeanDeserializer<T> implements ResponseConverter<T> {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final Class<T> type;

    public JsonBeanDeserializer(Class<T> type) {
        this.type = type;
    }

    @Override
    public T deserialize(String json) {
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
