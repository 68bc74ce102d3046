package app.codec;

/** Writes a {@link DataEntryRequest} as JSON. */
public class SessionEncoder extends JsonSerializerBase<DataEntryRequest> {
}
