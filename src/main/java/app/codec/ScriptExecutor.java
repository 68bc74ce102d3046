package app.codec;

/**
 * Terminal data of a payment session, as the terminal's commands supply it.
 */
public class ScriptExecutor extends RecordBlock {

    public ScriptExecutor() {
    }

    public ScriptExecutor(byte[] bytes) {
        super(bytes);
    }
}
