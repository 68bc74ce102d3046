package app.codec;

/**
 * Card of the SCRIPT kind: its payment sessions are built by {@link TransactionHandlerFactory}.
 */
public abstract class ScriptRecord extends CardRecord<TlvContainer> {

    @Override
    public ProtocolType getAccessRule() {
        return ProtocolType.SCRIPT;
    }
}
