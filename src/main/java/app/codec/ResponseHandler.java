package app.codec;

import org.json.JSONObject;

public interface ResponseHandler {
    void handleResponse(String str, JSONObject json, ResponseListener2 responseListener2);
}
