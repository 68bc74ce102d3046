package app.codec;

/**
 * Issuer discretionary part of the 32-byte issuer application data: byte 0 whether the cryptogram
 * went secured (01) or plain (00), byte 1 the key kind (01 standard, 02 alternate, 00 none),
 * byte 2 the cryptogram information data (00 if none), then the value of {@code extra} if given.
 */
public class HeaderPacket extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    public HeaderPacket(KeyPurpose purpose, KeyKind kind, StatusByte status, BitBlock extra) {
        super(build(purpose, kind, status, extra), false, TEMPLATE);
    }

    private static byte[] build(KeyPurpose purpose, KeyKind kind, StatusByte status, BitBlock extra) {
        byte[] head = {
                (byte) (purpose == KeyPurpose.SECURED ? 1 : 0),
                (byte) (kind == KeyKind.STANDARD ? 1 : kind == KeyKind.ALTERNATE ? 2 : 0),
                status == null ? 0 : status.getByte(0)};
        return extra == null ? head : Checks.concat(head, extra.getBytes2());
    }
}
