package app.codec;

import com.syradex.mobile.seitc.api.c_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class CallbackRunner2 implements Runnable {

  private final c_2 session;
  private final com.syradex.mobile.seitc.api.payment.TransactionRecord callback;

  private CallbackRunner2(final c_2 session, final com.syradex.mobile.seitc.api.payment.TransactionRecord callback) {
    this.session = session;
    this.callback = callback;
  }

  // Accessor constructor; the marker argument is not used.
  public CallbackRunner2(final c_2 session, final com.syradex.mobile.seitc.api.payment.TransactionRecord callback, final ConstructorMarker marker) {
    this(session, callback);
  }

  @Override
  public void run() {
    try {
      final Method method = c_2.class.getMethod(StringDecoder.resolve("", '\u00c5', '\u0005'), com.syradex.mobile.seitc.api.payment.TransactionRecord.class);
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
