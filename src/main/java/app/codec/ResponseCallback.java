package app.codec;

import org.apache.http.Header;

public interface ResponseCallback {
    void onFailure(int statusCode, Header[] headers, byte[] data, Throwable e);

    void onSuccess(int status, Header[] headers, byte[] data);
}
