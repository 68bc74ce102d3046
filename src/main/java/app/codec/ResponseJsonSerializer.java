package app.codec;

/** Writes a {@link SecretBuffer} as JSON. */
public class ResponseJsonSerializer extends JsonSerializerBase<SecretBuffer> {
}
