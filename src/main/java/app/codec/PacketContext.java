package app.codec;

/**
 * Derivation key index of the issuer application data: which issuer key the card keys come from.
 */
public class PacketContext extends BlockCodec {

    public PacketContext(byte[] bytes) {
        super(bytes, true);
    }
}
