package app.codec;

/**
 * Data object list of an attribute record (tag 9F38): the values a terminal sends with its
 * command, and their split into TLV nodes.
 */
public class AttributeData extends BitBlock {
    public static final byte[] prefixBytes = {(byte) 0x9F, (byte) 0x38};
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    private Response2 objectList;

    public AttributeData(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    @Override
    public void onChanged() {
        objectList = FactoryHolder.getFactory().wrapResponse(getBytes2());
    }

    public Object getValueText() {
        return Hex.encodeHex(getBytes2());
    }

    /** Splits the command data {@code value} by the list. */
    public EntryMap parseValue(byte[] value) {
        return objectList.decode(value);
    }
}
