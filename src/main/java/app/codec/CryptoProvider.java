package app.codec;

/**
 * The crypto backend (software or hardware-backed key store). Its operations are called
 * by name through reflection.
 */
public interface CryptoProvider {
}
