package app.codec;

/**
 * 32-byte issuer application data: length 1F, derivation key index, CVN, card verification
 * results (4 bytes), channel mode, the issuer discretionary part, then the head of the wrapped
 * card data up to the end; unused bytes are zero.
 */
public class CommandHeader extends BytesValue {
    private static final int LENGTH = 32;
    private static final CardProfile TEMPLATE = new TemplateBuilder().setLength(LENGTH).build();

    public CommandHeader(BlockCodec owner, Flags version, CommunicationModeFile results, ChannelMode mode,
                         WrappedBlob data, HeaderPacket discretionary) {
        super(build(owner, version, results, mode, data, discretionary), TEMPLATE);
    }

    public CommandHeader(byte[] bytes, boolean validate) {
        super(bytes, validate, TEMPLATE);
    }

    private static byte[] build(BlockCodec owner, Flags version, CommunicationModeFile results, ChannelMode mode,
                                WrappedBlob data, HeaderPacket discretionary) {
        byte[] buffer = new byte[LENGTH];
        buffer[0] = LENGTH - 1;
        if (owner != null) {
            buffer[1] = owner.getByte(0);
        }
        buffer[2] = version.getCode();
        if (results != null) {
            results.copyBytesTo(buffer, 3, 4);
        }
        if (mode != null) {
            buffer[7] = mode.getId();
        }
        int at = 8;
        for (BitBlock part : new BitBlock[]{discretionary, data}) {
            if (part != null) {
                byte[] value = part.getBytes2();
                int n = Math.min(value.length, LENGTH - at);
                System.arraycopy(value, 0, buffer, at, n);
                at += n;
            }
        }
        return buffer;
    }
}
