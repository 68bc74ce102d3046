package app.codec;

import com.syradex.mobile.seitc.api.e;

public interface ActionFactory {

  com.syradex.mobile.seitc.api.payment.TransactionRecord prepareAction(final ActivationParams params) throws IllegalAccessException, NoSuchMethodException;

  com.syradex.mobile.seitc.api.payment.TransactionRecord createAction(final e errorCode, final Exception failure, final ActivationParams params)
      throws IllegalAccessException, NoSuchMethodException;
}
