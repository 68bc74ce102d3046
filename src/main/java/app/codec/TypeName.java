package app.codec;

/** {@link Logger} named after a class. */
public interface TypeName extends Logger {
}
