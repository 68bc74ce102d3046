package app.codec;

import android.os.Bundle;

import com.syradex.mobile.seitc.api.ByteResultCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lookup.StringDecoder;

public class CallbackRunner implements Runnable {

    public final ContactlessSession cmd;
    private final byte[] payload;
    private final Bundle extras;
    private final ByteResultCallback callback;

    public CallbackRunner(ContactlessSession cmd, byte[] payload, Bundle extras, ByteResultCallback callback) {
        this.cmd = cmd;
        this.payload = payload;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (Thread.currentThread().isInterrupted()) {
                InterruptedException interrupted = new InterruptedException();
                Method callbackMethod = ByteResultCallback.class
                        .getMethod(StringDecoder.decodeExtended("", '\u00c7', '\u0087', '\0'), Exception.class);
                try {
                    callbackMethod.invoke(callback, interrupted);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Methods are looked up by encoded name; failures of the session call go to the callback.
            Method sessionMethod = ContactlessSession.class
                    .getMethod(StringDecoder.decodeExtended("", 'M', '\u00b4', '\0'), byte[].class, Bundle.class);
            Object result;
            try {
                try {
                    result = sessionMethod.invoke(cmd, payload, extras);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                Method staticMethod = ContactlessSession.class
                        .getMethod(StringDecoder.decode("", '>', '\u0001'));
                Object value;
                try {
                    value = staticMethod.invoke(null);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
                String text = (String) value;
                Method callbackMethod = ByteResultCallback.class
                        .getMethod(StringDecoder.decode("", '\u00ac', '\u0001'), Exception.class);
                try {
                    callbackMethod.invoke(callback, e);
                    return;
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
            }
            byte[] bytes = (byte[]) result;

            if (Thread.currentThread().isInterrupted()) {
                InterruptedException interrupted = new InterruptedException();
                Method callbackMethod = ByteResultCallback.class
                        .getMethod(StringDecoder.decode("", '\u00aa', '\u0005'), Exception.class);
                try {
                    callbackMethod.invoke(callback, interrupted);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Method resultMethod = ByteResultCallback.class
                    .getMethod(StringDecoder.decodeExtended("", 'Y', '0', '\u0003'), byte[].class);
            try {
                resultMethod.invoke(callback, new Object[]{bytes});
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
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
