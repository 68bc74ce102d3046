package app.codec;

import com.syradex.mobile.seitc.api.payment.TransactionRecord;
import com.syradex.mobile.seitc.api.TransactionCallback;
import com.syradex.mobile.seitc.api.ErrorCode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class PaymentErrorTask extends KeyRunnable {

  public final ServiceCallback host;
  private final ErrorCode errorCode;
  private final Exception failure;

  public PaymentErrorTask(final ServiceCallback host, final ErrorCode errorCode, final Exception failure,
                    final TransactionCallback handler, final PaymentSession params) {
    super(host, handler, params, null);
    this.host = host;
    this.errorCode = errorCode;
    this.failure = failure;
  }

  @Override
  public void handle(final PaymentSession params) throws IllegalAccessException, NoSuchMethodException {
    try {
      Method method = ServiceCallback.class.getMethod(StringDecoder.resolve("", '%', '\u0005'));
      String message;
      try {
        message = (String) method.invoke(null, new Object[0]);
      } catch (InvocationTargetException ex) {
        throw ex.getCause();
      }
      final TransactionRecord actionSession;
      if (params.getSessionKeys() == null) {
        method = ServiceCallback.class.getMethod(StringDecoder.resolve("", '\u00ff', '\0'));
        try {
          message = (String) method.invoke(null, new Object[0]);
        } catch (InvocationTargetException ex) {
          throw ex.getCause();
        }
        actionSession = null;
      } else if (params.getPaymentKey() == null) {
        method = ServiceCallback.class.getMethod(StringDecoder.resolve("", '\u00e8', '\u0005'));
        try {
          message = (String) method.invoke(null, new Object[0]);
        } catch (InvocationTargetException ex) {
          throw ex.getCause();
        }
        actionSession = null;
      } else if (!params.getAppData().isValid()) {
        method = ServiceCallback.class.getMethod(StringDecoder.resolve("", '\u0005', '\u0003'));
        try {
          message = (String) method.invoke(null, new Object[0]);
        } catch (InvocationTargetException ex) {
          throw ex.getCause();
        }
        actionSession = null;
      } else {
        method = ServiceCallback.class.getMethod(StringDecoder.resolve("", '\u0083', '\u0003'),
            ServiceCallback.class);
        Object locator;
        try {
          locator = method.invoke(null, new Object[] {host});
        } catch (InvocationTargetException ex) {
          throw ex.getCause();
        }
        actionSession = ((ServiceLocator) locator).openChannel(params.getSessionKeys(), params.getCard().getAccessRule())
            .createAction(errorCode, failure, params);
      }
      if (listener != null) {
        method = ServiceCallback.class.getMethod(StringDecoder.resolve("", '!', '\u0001'));
        try {
          message = (String) method.invoke(null, new Object[0]);
        } catch (InvocationTargetException ex) {
          throw ex.getCause();
        }
        final Runnable task = new ActivationTask(listener, actionSession, errorCode, failure, null);
        method = ServiceCallback.class.getMethod(StringDecoder.resolve("", '\u00d9', '\u0005'), Runnable.class);
        try {
          method.invoke(host, new Object[] {task});
          return;
        } catch (InvocationTargetException ex) {
          throw ex.getCause();
        }
      } else {
        method = ServiceCallback.class.getMethod(StringDecoder.resolveMixed("", '\u00fa', 'm', '\u0003'));
        try {
          message = (String) method.invoke(null, new Object[0]);
        } catch (InvocationTargetException ex) {
          throw ex.getCause();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
