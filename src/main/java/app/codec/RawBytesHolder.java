package app.codec;

import java.util.Arrays;

/**
 * Transient application data of a CVM-list payment session: the data objects it adds to its
 * answers, the signed flags (9F50) among them.
 */
public class RawBytesHolder extends FileBase {

    public RawBytesHolder() {
    }

    public RawBytesHolder(byte[] keyBytes) {
        super(keyBytes);
    }

    /** The signed flags (9F50). */
    public FlagsRecord2 getHeaderA() {
        return new FlagsRecord2(encryptData(FactoryHolder.getFactory().lookupEntry(FlagsRecord2.signature)));
    }

    @Override
    public BitBlock getFile() {
        return getHeaderA();
    }

    @Override
    public FileBase copy() {
        byte[] keyBytes = getKeyBytes();
        return keyBytes == null ? new RawBytesHolder() : new RawBytesHolder(Arrays.copyOf(keyBytes, keyBytes.length));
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
