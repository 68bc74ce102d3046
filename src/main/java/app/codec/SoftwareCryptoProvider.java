package app.codec;

/** Crypto backend used when the platform has no hardware-backed key store. */
public class SoftwareCryptoProvider implements CryptoProvider {
}
