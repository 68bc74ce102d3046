package app.codec;

/** Tells which {@link CryptoProvider} the platform needs; asked by name through reflection. */
public class PlatformProbe {
}
