package app.codec;

import com.syradex.mobile.seitc.api.interceptor.Response2;

import java.util.List;
import java.util.Map;

/** Status, message, headers and body of an answer from the server. */
public class HttpResponse implements Response2 {
    private final int code;
    private final String message;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    public HttpResponse(int code, String message, Map<String, List<String>> headers, byte[] body) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
