package app.codec;

/** Writes a {@link FlaggedCounterRequest} as JSON. */
public class SecureRecordSerializer extends JsonSerializerBase<FlaggedCounterRequest> {
}
