/*
 * Builds transaction records from a payment session, either plainly or alongside an error code and
 * the exception that caused it.
 */
package app.codec;

import com.syradex.mobile.seitc.api.ErrorCode;

public interface ActionFactory {

  com.syradex.mobile.seitc.api.payment.TransactionRecord prepareAction(final PaymentSession params) throws IllegalAccessException, NoSuchMethodException;

  com.syradex.mobile.seitc.api.payment.TransactionRecord createAction(final ErrorCode errorCode, final Exception failure, final PaymentSession params)
      throws IllegalAccessException, NoSuchMethodException;
}
