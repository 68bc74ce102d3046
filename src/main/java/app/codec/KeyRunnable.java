package app.codec;

import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.TransactionCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lookup.StringDecoder;

public abstract class KeyRunnable implements Runnable {

    public final ServiceCallback service;
    public final TransactionCallback listener;
    private final PaymentSession request;

    private KeyRunnable(ServiceCallback service, TransactionCallback listener, PaymentSession request) {
        this.service = service;
        this.listener = listener;
        this.request = request;
    }

    public KeyRunnable(ServiceCallback service, TransactionCallback listener, PaymentSession request, AccessMarker rco) {
        this(service, listener, request);
    }

    public abstract void handle(PaymentSession info) throws Exception;

    @Override
    public final void run() {
        try {
            Exception error;
            // Methods are looked up by encoded name; a failure is reported through the service.
            Method requestMethod = KeyRunnable.class
                    .getMethod(StringDecoder.decode("", '\u00ed', '\u0003'), PaymentSession.class);
            try {
                try {
                    requestMethod.invoke(this, request);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                error = e;
            }
            Method staticMethod = ServiceCallback.class
                    .getMethod(StringDecoder.decode("", '\u00c3', '\0'));
            Object value;
            try {
                value = staticMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String text = (String) value;

            if (this.listener != null) {
                ActivationTask errorTask = new ActivationTask(this.listener, null, ErrorCode.INTERNAL_ERROR, error, null);
                Method serviceMethod = ServiceCallback.class
                        .getMethod(StringDecoder.decode("", '\u00ef', '\0'), Runnable.class);
                try {
                    serviceMethod.invoke(this.service, errorTask);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
