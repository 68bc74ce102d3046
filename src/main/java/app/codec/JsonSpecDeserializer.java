package app.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/** Reads any server command, choosing its class by the "keyType" it carries. */
public class JsonSpecDeserializer implements ResponseConverter<SecretBuffer2> {
    @Override
    public SecretBuffer2 deserialize(String json) {
        JsonNode node;
        try {
            node = new ObjectMapper().readTree(json);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        KeyKind kind = KeyKind.valueOf(node.path("keyType").asText());
        switch (kind) {
            case KEY:
                return new DataEntryConverter().deserialize(json);
            case CARD_PROFILE:
                return new BlobEntryConverter().deserialize(json);
            case WIPE_CP:
                return new SecondaryKeyConverter().deserialize(json);
            case DISABLE_CARD:
                return new TertiaryKeyConverter().deserialize(json);
            case WIPE_SUK:
                return new JsonMapDeserializer().deserialize(json);
            case INFORMATION_DELIVERY:
                return new JsonResultParser().deserialize(json);
            case PAYLOAD:
                return new SecureRecord5Converter().deserialize(json);
            case RESET_MPA:
                return new JsonDeserializer().deserialize(json);
            case PARAMS:
                return new PrimaryKeyConverter().deserialize(json);
            case ENABLE_CARD:
                return new EnabledKeyConverter().deserialize(json);
            case MOBILE_CHECK:
                return new ResultParser().deserialize(json);
            default:
                throw new IllegalArgumentException(kind.name());
        }
    }
}
