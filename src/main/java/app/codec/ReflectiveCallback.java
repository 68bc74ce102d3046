package app.codec;

import com.syradex.mobile.seitc.api.interceptor.HeaderSink;
import com.syradex.mobile.seitc.api.interceptor.Response2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import app.lookup.StringDecoder;

public class ReflectiveCallback implements ResponseListener2 {

    private String requestName;
    public final ResponseListener3 delegate;

    public ReflectiveCallback(ResponseListener3 delegate, String requestName) {
        this.delegate = delegate;
        this.requestName = requestName;
    }

    @Override
    public void onSuccess(Response2 response) {
        try {
            Method method = Response2.class.getMethod(StringDecoder.decode("", 'G', '\0'));
            Object value;
            try {
                value = method.invoke(response);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] body = (byte[]) value;
            String debugInfo = Hex.bytesToUtf8(body);

            ResponseListener3.reset();

            Method getHeadersMethod = Response2.class.getMethod(StringDecoder.decode("", '\u00de', '\u0005'));
            int headersValue;
            try {
                headersValue = ((Integer) getHeadersMethod.invoke(response)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Method getTextMethod = Response2.class.getMethod(StringDecoder.decodeInterned("", '@', '\u0092', '\u0002'));
            Map headers;
            try {
                headers = (Map) getTextMethod.invoke(response);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onFailure(HeaderSink method, IOException exception) {
        ResponseListener3.reset();
        throw new RuntimeException(new StringBuilder(Transliterator.translateInterned("", '?', '\'', '\u0001')).append(requestName).toString());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
