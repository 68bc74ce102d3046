package app.codec;

import java.io.IOException;

/** Runs one request of a {@link JsonHttpClient} and hands the answer to its listener. */
public class RequestRunnable implements Runnable {
    private final JsonHttpClient client;
    private final HttpRequest request;
    private final ResponseListener2 listener;

    public RequestRunnable(JsonHttpClient client, HttpRequest request, ResponseListener2 listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpResponse response;
        try {
            response = request.execute();
            client.dispatchCommand(response);
        } catch (IOException e) {
            listener.onFailure(request, e);
            return;
        }
        try {
            listener.onSuccess(response);
        } catch (IOException e) {
            listener.onFailure(request, e);
        }
    }
}
