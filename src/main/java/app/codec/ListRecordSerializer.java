package app.codec;

/** Writes a {@link PaymentRecord2} as JSON. */
public class ListRecordSerializer extends JsonSerializerBase<PaymentRecord2> {
}
