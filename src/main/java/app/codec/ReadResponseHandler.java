package app.codec;

import com.syradex.mobile.seitc.api.ErrorCode;

/**
 * The action factory of sessions whose key table keeps no transaction data: their record only
 * tells when the payment was made.
 */
public class ReadResponseHandler implements ActionFactory {
    public ReadResponseHandler(ServiceLocator2 locator) {
    }

    @Override
    public com.syradex.mobile.seitc.api.payment.TransactionRecord prepareAction(PaymentSession session) {
        return new TransactionRecord();
    }

    @Override
    public com.syradex.mobile.seitc.api.payment.TransactionRecord createAction(ErrorCode errorCode, Exception failure,
            PaymentSession session) {
        return session == null ? null : new TransactionRecord();
    }
}
