package app.codec;

/** {@link ByteContainer} of a command. */
public interface DataHolder extends ByteContainer {
}
