package app.codec;

/**
 * Card of the PIN_CVM_RULE kind: its payment sessions are built by {@link TransactionHandlerFactory}.
 */
public abstract class PinCvmRule extends CardRecord<TlvContainer> {

    @Override
    public ProtocolType getAccessRule() {
        return ProtocolType.PIN_CVM_RULE;
    }
}
