package app.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.TimerTask;

import app.lookup.StringDecoder;

public class ReflectiveTimerTask extends TimerTask {
    private final PaymentListener listener;

    public ReflectiveTimerTask(PaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            PaymentListener l = listener;
            Method method = PaymentListener.class.getMethod(StringDecoder.decode("", '\u00bd', 'x', '\u0002'));
            try {
                method.invoke(l);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
