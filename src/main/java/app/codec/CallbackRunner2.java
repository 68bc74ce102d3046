package app.codec;

import com.syradex.mobile.seitc.api.TransactionCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class CallbackRunner2 implements Runnable {

  private final TransactionCallback session;
  private final com.syradex.mobile.seitc.api.payment.TransactionRecord callback;

  private CallbackRunner2(final TransactionCallback session, final com.syradex.mobile.seitc.api.payment.TransactionRecord callback) {
    this.session = session;
    this.callback = callback;
  }

  // Accessor constructor; the marker argument is not used.
  public CallbackRunner2(final TransactionCallback session, final com.syradex.mobile.seitc.api.payment.TransactionRecord callback, final AccessMarker marker) {
    this(session, callback);
  }

  @Override
  public void run() {
    try {
      final Method method = TransactionCallback.class.getMethod(StringDecoder.resolve("", '\u00c5', '\u0005'), com.syradex.mobile.seitc.api.payment.TransactionRecord.class);
      try {
        method.invoke(session, new Object[] {callback});
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getCause();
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
