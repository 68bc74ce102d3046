package app.codec;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/** Writes any message bean as a JSON object of its properties. */
public class JsonSerializerBase<T> implements Converter3<T> {
    static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public String serialize(T value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
