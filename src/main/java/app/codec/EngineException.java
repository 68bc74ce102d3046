package app.codec;

public class EngineException extends Exception {
    public EngineException() {
    }
}
