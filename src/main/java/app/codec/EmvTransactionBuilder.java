package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;
import com.syradex.mobile.seitc.api.payment.CardData;
import com.syradex.mobile.seitc.api.payment.data.CardDetails;
import com.syradex.mobile.seitc.api.payment.data.TransactionDetails;

/**
 * Remote payment in a payment session: the session takes its payment key, and the answer carries
 * the transaction's terms with the session's application data as the cryptogram data.
 */
public class EmvTransactionBuilder extends TypedHandler<TransactionHandler, TransactionDetails> {

    public EmvTransactionBuilder(ServiceLocator2 locator) {
    }

    @Override
    public CardData execute(TransactionHandler session, TransactionDetails details) throws PaymentException {
        session.initialize();
        CardDetails card = new CardDetails();
        card.setTransactionAmount(details.getTransactionAmount());
        card.setCurrencyCode(details.getCurrencyCode());
        card.setUnpredictableNumber(details.getUnpredictableNumber());
        card.setCryptogramType(details.getCryptogramType());
        card.setTransactionCryptogramData(session.serializeAppData());
        return card;
    }
}
