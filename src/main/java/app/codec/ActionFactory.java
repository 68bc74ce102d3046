package app.codec;

import com.syradex.mobile.seitc.api.payment.s;
import com.syradex.mobile.seitc.api.e;

public interface ActionFactory {

  s prepareAction(final ActivationParams params) throws IllegalAccessException, NoSuchMethodException;

  s createAction(final e errorCode, final Exception failure, final ActivationParams params)
      throws IllegalAccessException, NoSuchMethodException;
}
