package app.codec;

/**
 * Builds the data of a GENERATE AC answer taken from a card's stored answer record.
 */
public final class ResponseEncoder {

    private ResponseEncoder() {
    }

    /** The key parameters as a TLV under {@link KeyParams#TAG}, followed by the body data if any. */
    public static byte[] encode(KeyParams keyParams, BodyData bodyData) {
        byte[] params = FactoryHolder.getFactory().combine(KeyParams.TAG, ((ByteCopy) keyParams).getData()).toBytes();
        return bodyData == null ? params : Checks.concat(params, bodyData.toSignedForm().toBytes());
    }
}
