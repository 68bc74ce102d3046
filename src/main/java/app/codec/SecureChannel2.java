/*
 * Declares twelve operations with no state of their own; they take an Encodable, a BitBlock, a
 * Resolver or raw byte arrays, and return byte arrays, booleans or nothing, leaving ordering and
 * storage to implementations.
 */
package app.codec;

public interface SecureChannel2 {
    
    public abstract void selectFile(
            BitBlock encoder);
    
    public abstract byte[] encryptData(
            Encodable encodable);
    
    public abstract boolean verifySignature(
            byte[] otherSignature);

    public abstract boolean containsTag(
            byte[] tag);
    
    public abstract void loadKey(
            Resolver resolver);
    
    public abstract void storeKey(
            Encodable encodable,
            byte[] encodedKey);
    
    public abstract byte[] unwrap(
            byte[] encryptedKey);
    
    /**
     * Takes two arrays: where to write first, then the new encoded bytes.
     */
    public abstract void updateData(
            byte[] location,
            byte[] encodedData);
    
    public abstract byte[] wrap(
            byte[] key);
    
    public abstract void deleteKey(
            Encodable encodable);
    
    public abstract byte[] computeMac(
            Encodable encodable);
    
    public abstract boolean isKeyValid(
            Encodable encodable);
}
