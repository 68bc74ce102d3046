package app.codec;

import com.syradex.mobile.seitc.api.interceptor.HeaderSink;
import com.syradex.mobile.seitc.api.interceptor.Response2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import app.lookup.StringDecoder;

public class CardResponseHandler extends ResponseFuture {

    private final ResponseListener callback;

    private CardResponseHandler(ResponseListener cb) {
        super();
        this.callback = cb;
    }

    public CardResponseHandler(ResponseListener cb, Context2 context) {
        this(cb);
    }

    @Override
    public void onFailure(HeaderSink headerSink, IOException e) {
        super.onFailure(headerSink, e);
        callback.onError(new TransactionException(Constants.errorFromStatus(500), e));
    }

    @Override
    public void onSuccess(Response2 httpResponse) {
        super.onSuccess(httpResponse);
        byte[] bodyBytes = ResponseFuture.getResult(this);
        try {
            int statusCode;
            try {
                statusCode = ((Integer) Response2.class.getMethod(StringDecoder.decodeShort("", 'D', '\u0002'), new Class[0]).invoke(httpResponse, new Object[0])).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (statusCode == 200 && bodyBytes != null && bodyBytes.length > 0) {
                callback.onResponse(DataBlock2.parse(bodyBytes));
            } else if (statusCode == 200) {
                callback.onResponse(null);
            } else {
                callback.onError(new TransactionException(Constants.errorFromStatus(statusCode), null));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
