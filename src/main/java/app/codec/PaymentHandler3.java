package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public class PaymentHandler3 extends PaymentHandler4 {
    private static final String EMPTY_STRING = "";

    public PaymentHandler3() {
        super(null);
        String marker = EMPTY_STRING;
    }

    @Override
    public ApduResponse2 process(SessionContext session, CommandApdu commandApdu) throws PaymentException {
        return submitPayment((CardSession2) session, commandApdu);
    }

    // The request is not inspected; a response with the fixed default status is returned.
    public ApduResponse2 submitPayment(CardSession2 cardSession, CommandApdu apdu) throws PaymentException {
        String marker = EMPTY_STRING;
        Object[] args = {cardSession, apdu};
        return new ApduResponse2(ResponseStatus.DEFAULT_STATUS);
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
