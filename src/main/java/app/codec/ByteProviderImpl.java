package app.codec;

/**
 * The locator's {@link ByteProvider}; nothing in the SDK calls on it.
 */
public class ByteProviderImpl implements ByteProvider {
}
