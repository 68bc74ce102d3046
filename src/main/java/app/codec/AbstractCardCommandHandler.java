package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.util.Arrays;

/**
 * VERIFY (INS 20) of a value the card keeps: the command data are checked against the card's
 * key; a match is answered with the card's profile record, a mismatch with 63 00 where retries
 * are allowed (else 69 83). Data starting with the lookup key ask for the profile without a check
 * where the card allows that fallback.
 *
 * @param <T> the payment session the handler serves
 */
public abstract class AbstractCardCommandHandler<T extends TransactionHandler>
        extends PaymentHandler4<BinaryBlock, ApduBuffer2, TransactionHandler> {

    /** Data prefix that asks for the profile record instead of a verification. */
    private static final byte[] LOOKUP_KEY = {(byte) 0x5F, (byte) 0x20};

    public AbstractCardCommandHandler(ServiceLocator2 context) {
        super(context);
    }

    /** Whether data starting with the lookup key are answered without a check. */
    public boolean allowsFallback() {
        return false;
    }

    /** Whether a mismatch may be tried again. */
    public boolean allowsRetry() {
        return false;
    }

    /** The protocol served; a subclass gives either this or {@link #getSession()}. */
    public ProtocolType getProtocolType() {
        return getSession();
    }

    @Override
    public ProtocolType getSession() {
        return getProtocolType();
    }

    /** The record answered once the data are verified. */
    public SecureRecord2 getProfile(T session) {
        throw new UnsupportedOperationException();
    }

    /** Whether {@code data} match the card's key. */
    public boolean matchesKey(T session, byte[] data) {
        return Arrays.equals(data, getKeyInfo(session).getBytes2());
    }

    /** The key information of the session's payment key. */
    public BitBlock getKeyInfo(T session) {
        return session.getPaymentKey().getKeyInfo();
    }

    public boolean startsWithLookupKey(byte[] data) {
        return data != null && data.length >= LOOKUP_KEY.length
                && Arrays.equals(Arrays.copyOf(data, LOOKUP_KEY.length), LOOKUP_KEY);
    }

    @Override
    public Byte getStatusCode() {
        return (byte) 0x20;
    }

    @Override
    public BinaryBlock convertRequest(CommandApdu command) {
        return new BinaryBlock(command.getBytes());
    }

    @Override
    public ApduBuffer2 process(TransactionHandler session, BinaryBlock command) throws PaymentException {
        return processCommand(session, command);
    }

    public ApduBuffer2 processCommand(TransactionHandler session, CommandApdu command) throws PaymentException {
        return handleCommand(session, (BinaryBlock) command);
    }

    @SuppressWarnings("unchecked")
    public ApduMessage handleCommand(TransactionHandler session, BinaryBlock command) {
        T card = (T) session;
        byte[] data = command.getData();
        if (startsWithLookupKey(data) && allowsFallback() || matchesKey(card, data)) {
            return new ApduMessage(getProfile(card).getPayload(), KeyedTextTable.keyJade);
        }
        if (allowsRetry()) {
            return new ApduMessage(new byte[0], KeyedTextTable.keyFern);
        }
        throw new PayloadException(KeyedTextTable.keyLoam);
    }
}
