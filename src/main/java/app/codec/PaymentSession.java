package app.codec;

/**
 * A payment session as the tasks and callbacks after a transaction see it: its card, terminal
 * data, application data, payment key and session keys ({@link TransactionHandler} is one).
 */
public interface PaymentSession {

    CardRecord getCard();

    RecordBlock getTerminal();

    FileBase getAppData();

    KeyRecord5 getPaymentKey();

    /** How the session keys were derived. */
    KeyTableC getSessionKeys();

    /** The session's secret data. */
    byte[] getSessionData();

    /** The application data objects answered in the transaction, as TLVs. */
    byte[] serializeAppData();
}
