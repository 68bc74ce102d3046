package app.codec;

import java.util.Arrays;

/**
 * Transient application data of a card-state payment session: the data objects it adds to its answers.
 */
public class DefaultContext extends FileBase {

    public DefaultContext() {
    }

    public DefaultContext(byte[] keyBytes) {
        super(keyBytes);
    }

    public boolean hasFlag(byte[] tag) {
        return verifySignature(tag);
    }

    /** The proprietary data object DF70. */
    public PacketCodec getProfile() {
        return new PacketCodec(encryptData(FactoryHolder.getFactory().lookupEntry(PacketCodec.trailer)));
    }

    @Override
    public BitBlock getFile() {
        return getProfile();
    }

    @Override
    public FileBase copy() {
        byte[] keyBytes = getKeyBytes();
        return keyBytes == null ? new DefaultContext() : new DefaultContext(Arrays.copyOf(keyBytes, keyBytes.length));
    }

    @Override
    public BitBlock createSpec() {
        return new PacketFrame(encryptData(FactoryHolder.getFactory().lookupEntry(PacketFrame.ENCODED_TAG)));
    }

    @Override
    public BitBlock createAlt() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BitBlock createAux() {
        throw new UnsupportedOperationException();
    }
}
