/*
 * Runnable that passes a stored transaction record, error code and exception to a
 * TransactionCallback through reflection. run first invokes a static no-argument method on
 * ServiceCallback, then a three-argument method on the target; any failure, including the invoked
 * method's own exception, escapes unchecked.
 */
package app.codec;

import com.syradex.mobile.seitc.api.payment.TransactionRecord;
import com.syradex.mobile.seitc.api.TransactionCallback;
import com.syradex.mobile.seitc.api.ErrorCode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class ActivationTask implements Runnable {
    private final TransactionRecord service;
    private final TransactionCallback target;
    private final ErrorCode listener;
    private final Exception error;

    private ActivationTask(TransactionCallback target, TransactionRecord service, ErrorCode listener, Exception error) {
        this.service = service;
        this.target = target;
        this.listener = listener;
        this.error = error;
    }

    /**
     * The AccessMarker argument is accepted but not kept; the four remaining values go through the
     * private constructor.
     */
    public ActivationTask(TransactionCallback target, TransactionRecord service, ErrorCode listener, Exception error, AccessMarker marker) {
        this(target, service, listener, error);
    }

    @Override
    public void run() {
        try {
            Method labelMethod = ServiceCallback.class.getMethod(StringDecoder.decodeName("", 'À', '\004'));
            String label;
            try {
                // The resolved value is not used further.
                label = (String) labelMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwrapping makes the invoked method's own exception propagate instead of the
                // reflective wrapper.
                throw e.getCause();
            }

            // The parameter types must match the declared signature exactly, or getMethod throws
            // NoSuchMethodException.
            Method callbackMethod = TransactionCallback.class.getMethod(StringDecoder.decodeName("", '\035', '\000'), new Class[] { TransactionRecord.class, ErrorCode.class, Exception.class });
            try {
                callbackMethod.invoke(target, new Object[] { service, listener, error });
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable throwable) {
            // Lets checked exceptions leave run, which cannot declare them, without wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
