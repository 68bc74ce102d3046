package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

/**
 * Answers one command APDU of the terminal within a payment session.
 */
public interface ApduProcessor2 {
    ApduBuffer2 process(TransactionHandler session, CommandApdu command) throws PaymentException;
}
