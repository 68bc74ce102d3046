package app.codec;

/**
 * Issuer application data of the keyed cryptogram versions: length, derivation key index, CVN,
 * card verification results (4 bytes), then the issuer discretionary part.
 */
public class KeyBlockRecord extends BytesValue {
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    public KeyBlockRecord(BlockCodec owner, Flags version, CommunicationModeFile results, HeaderPacket discretionary) {
        super(build(owner, version, results, discretionary), false, TEMPLATE);
    }

    public KeyBlockRecord(byte[] bytes, boolean validate) {
        super(bytes, validate, TEMPLATE);
    }

    private static byte[] build(BlockCodec owner, Flags version, CommunicationModeFile results, HeaderPacket discretionary) {
        byte[] extra = discretionary == null ? new byte[0] : discretionary.getBytes2();
        byte[] buffer = new byte[7 + extra.length];
        buffer[0] = (byte) (buffer.length - 1);
        if (owner != null) {
            buffer[1] = owner.getByte(0);
        }
        buffer[2] = version.getCode();
        if (results != null) {
            results.copyBytesTo(buffer, 3, 4);
        }
        System.arraycopy(extra, 0, buffer, 7, extra.length);
        return buffer;
    }
}
