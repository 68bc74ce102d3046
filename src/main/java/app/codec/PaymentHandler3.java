/*
 * Answers every payment request with the default response status, without reading the card session
 * or the command.
 */
package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public class PaymentHandler3 extends PaymentHandler4 {
    private static final String EMPTY_STRING = "";

    public PaymentHandler3() {
        super(null);
        String marker = EMPTY_STRING;
    }

    @Override
    public ApduMessage process(TransactionHandler session, CommandApdu commandApdu) throws PaymentException {
        return submitPayment((CardSession2) session, commandApdu);
    }

    // The request is not inspected; a response with the fixed default status is returned.
    public ApduMessage submitPayment(CardSession2 cardSession, CommandApdu apdu) throws PaymentException {
        String marker = EMPTY_STRING;
        Object[] args = {cardSession, apdu};
        return new ApduMessage(ResponseStatus.DEFAULT_STATUS);
    }

    @Override
    public Byte getStatusCode() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CommandApdu convertRequest(CommandApdu packAndSendRequest) {
        return packAndSendRequest;
    }

    @Override
    public ProtocolType getSession() {
        throw new UnsupportedOperationException();
    }
}
