package app.codec;

/**
 * A message the server sends to the SDK.
 */
public abstract class AbstractResponse implements Wipeable {
}
