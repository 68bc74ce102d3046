package app.codec;

public interface Logger {
    void trace(String message, Object arg);

    void debug(String message, Object[] args);

    void info(String message);

    void error(String message, Throwable throwable);

    void warn(String message, Object arg1, Object arg2);
}
