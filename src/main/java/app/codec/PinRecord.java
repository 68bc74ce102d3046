package app.codec;

/**
 * Card of the PIN kind: its payment sessions are built by {@link TransactionHandlerFactory}.
 */
public abstract class PinRecord extends CardRecord<TlvContainer> {

    @Override
    public ProtocolType getAccessRule() {
        return ProtocolType.PIN;
    }
}
