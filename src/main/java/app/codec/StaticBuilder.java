package app.codec;

/**
 * Transient application data of a CVM payment session: the data objects GENERATE AC builds
 * (cryptogram information data, packet frame and flags, payment flags, session key), kept by tag.
 */
public class StaticBuilder extends CardFileFactory implements SecureChannel2 {
    private final SessionCopy data = new SessionCopy();

    /** Adds {@code element}, replacing an object with the same tag. */
    public void add(BitBlock element) {
        data.selectFile(element);
    }

    /** The value under {@code tag}, or null. */
    public byte[] getTagValue(byte[] tag) {
        return data.hasTag(tag) ? data.getValue(tag) : null;
    }

    @Override
    public byte[] encryptData(Encodable tag) {
        byte[] value = data.encryptData(tag);
        if (value == null) {
            throw new ElementException("no element " + Hex.encodeHex(tag.toBytes()));
        }
        return value;
    }

    @Override
    public boolean verifySignature(byte[] tag) {
        return super.verifySignature(tag) || data.hasTag(tag);
    }

    @Override
    public boolean containsTag(byte[] tag) {
        return verifySignature(tag);
    }

    /** Sets the application transaction counter (9F36), kept with the other objects. */
    @Override
    public void selectFile(SequenceNumber counter) {
        super.selectFile(counter);
        data.selectFile(counter);
    }

    @Override
    public void selectFile(BitBlock element) {
        data.selectFile(element);
    }

    @Override
    public void loadKey(Resolver resolver) {
        data.loadKey(resolver);
    }

    @Override
    public void storeKey(Encodable encodable, byte[] encodedKey) {
        data.storeKey(encodable, encodedKey);
    }

    @Override
    public byte[] unwrap(byte[] tag) {
        return data.unwrap(tag);
    }

    @Override
    public void updateData(byte[] location, byte[] encodedData) {
        data.updateData(location, encodedData);
    }

    @Override
    public byte[] wrap(byte[] tag) {
        return data.wrap(tag);
    }

    @Override
    public void deleteKey(Encodable encodable) {
        data.deleteKey(encodable);
    }

    @Override
    public byte[] computeMac(Encodable encodable) {
        return data.computeMac(encodable);
    }

    @Override
    public boolean isKeyValid(Encodable encodable) {
        return data.isKeyValid(encodable);
    }

    @Override
    public FileBase copy() {
        StaticBuilder copy = new StaticBuilder();
        copy.data.loadKey(FactoryHolder.getFactory().parseCommand(data.toByteArray()));
        return copy;
    }

    @Override
    public void wipe() {
        super.wipe();
        data.wipe();
    }
}
