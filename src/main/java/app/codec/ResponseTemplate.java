package app.codec;

/**
 * Response template (77) of a PIN command: header, response, counter and PIN status flags, each
 * given, as tagged data objects.
 */
public class ResponseTemplate extends BitBlock {
    public static final byte[] TAG = {(byte) 0x77};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public ResponseTemplate(HeaderFrame header, ResponseFrame response, SequenceNumber counter) {
        this(header, response, counter, null);
    }

    public ResponseTemplate(SequenceNumber counter, FlagsFrame flags) {
        this(null, null, counter, flags);
    }

    public ResponseTemplate(HeaderFrame header, ResponseFrame response, SequenceNumber counter, FlagsFrame flags) {
        super(BitBlock.concatStreams(present(header, response, counter, flags)), TEMPLATE);
    }

    private static BitBlock[] present(BitBlock... parts) {
        java.util.List<BitBlock> list = new java.util.ArrayList<>();
        for (BitBlock part : parts) {
            if (part != null) {
                list.add(part);
            }
        }
        return list.toArray(new BitBlock[0]);
    }

    /** The template as the data field of the answer. */
    public EventPayload getTextBlock() {
        return new EventPayload(toSignedForm().toBytes());
    }
}
