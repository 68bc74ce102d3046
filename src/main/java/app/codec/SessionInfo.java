package app.codec;

import android.util.Base64;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.syradex.mobile.seitc.api.exceptions.ActivationException;
import com.syradex.mobile.seitc.api.exceptions.ActivationStatus;
import com.syradex.mobile.seitc.api.interceptor.HeaderSink;
import com.syradex.mobile.seitc.api.interceptor.Response2;
import com.syradex.mobile.seitc.api.payment.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Talks to the server through the SDK's HTTP client: JSON requests posted to the server address
 * and application id taken from the configuration ({@link ServiceConfig}).
 */
public class SessionInfo implements SessionGateway {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final ResponseHandler client;
    private final String url;
    private final String appId;

    public SessionInfo(ResponseHandler client, String url, String appId) {
        this.client = client;
        this.url = url;
        this.appId = appId;
    }

    /** Posts the body and returns the answer's body; a status outside 2xx is an IOException. */
    private byte[] post(JSONObject body) throws IOException {
        final Response2[] response = new Response2[1];
        final IOException[] failure = new IOException[1];
        try {
            body.put("appId", appId);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        client.handleResponse(url, body, new ResponseListener2() {
            @Override
            public void onFailure(HeaderSink call, IOException e) {
                failure[0] = e;
            }

            @Override
            public void onSuccess(Response2 answer) {
                response[0] = answer;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        if (response[0] == null || response[0].getCode() / 100 != 2) {
            throw new IOException(response[0] == null ? null : response[0].getMessage());
        }
        return response[0].getBody();
    }

    private DataBlock2 postBlock(byte[] data) throws TransactionException {
        try {
            JSONObject body = new JSONObject();
            body.put("data", Base64.encodeToString(data, Base64.NO_WRAP));
            return DataBlock2.parse(post(body));
        } catch (IOException e) {
            throw new TransactionException(ErrorCode.NETWORK_ERROR, e);
        } catch (Throwable e) {
            throw new TransactionException(ErrorCode.INTERNAL_COMMUNICATION_ERROR, e);
        }
    }

    @Override
    public DataBlock2 prepareRequest(KeyBundle3 keyBundle3) throws TransactionException {
        return postBlock(keyBundle3.toBytes());
    }

    @Override
    public DataBlock2 sendRequest(KeyPair2 keyPair) throws TransactionException {
        try {
            return postBlock(MAPPER.writeValueAsBytes(keyPair));
        } catch (IOException e) {
            throw new TransactionException(ErrorCode.INTERNAL_COMMUNICATION_ERROR, e);
        }
    }

    @Override
    public SecretRecord activate(KeyRecord4 keyRecord4) throws ActivationException {
        byte[] answer;
        try {
            answer = post(new JSONObject(MAPPER.writeValueAsString(keyRecord4)));
        } catch (IOException | JSONException e) {
            throw new ActivationException(ActivationStatus.NETWORK_ERROR, e);
        }
        try {
            return MAPPER.readValue(answer, SecretRecord.class);
        } catch (IOException e) {
            throw new ActivationException(ActivationStatus.UNKNOWN_ERROR, e);
        }
    }

    @Override
    public void sendAsync(KeyPair2 keyPair, ResponseListener responseListener) {
        try {
            responseListener.onResponse(sendRequest(keyPair));
        } catch (TransactionException e) {
            responseListener.onError(e);
        }
    }

    @Override
    public void sendAsyncRequest(KeyBundle3 keyBundle3, ResponseListener responseListener) {
        try {
            responseListener.onResponse(prepareRequest(keyBundle3));
        } catch (TransactionException e) {
            responseListener.onError(e);
        }
    }
}
