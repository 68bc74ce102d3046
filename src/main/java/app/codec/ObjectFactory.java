package app.codec;

/**
 * One of the parts of {@link PacketDecoder}; nothing in the SDK calls on it.
 */
public class ObjectFactory {
}
