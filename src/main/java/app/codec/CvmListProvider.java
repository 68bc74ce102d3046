package app.codec;

/**
 * Card of the CVM_LIST kind: its payment sessions are built by {@link TransactionHandlerFactory}.
 */
public abstract class CvmListProvider extends CardRecord<TlvContainer> {

    @Override
    public ProtocolType getAccessRule() {
        return ProtocolType.CVM_LIST;
    }
}
