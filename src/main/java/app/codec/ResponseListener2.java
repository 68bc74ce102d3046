/*
 * Callback contract for a request: onSuccess receives the Response2, onFailure the call's
 * HeaderSink and the IOException.
 */
package app.codec;

import com.syradex.mobile.seitc.api.interceptor.HeaderSink;
import com.syradex.mobile.seitc.api.interceptor.Response2;

import java.io.IOException;

public interface ResponseListener2 {
    void onFailure( HeaderSink call, IOException e );

    void onSuccess( Response2 response ) throws IOException;
}
