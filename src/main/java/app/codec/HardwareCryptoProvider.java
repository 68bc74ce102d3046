package app.codec;

/** Crypto backend on the platform's hardware-backed key store. */
public class HardwareCryptoProvider implements CryptoProvider {
}
