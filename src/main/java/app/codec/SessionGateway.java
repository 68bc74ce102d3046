package app.codec;

import com.syradex.mobile.seitc.api.exceptions.ActivationException;

public interface SessionGateway {
    DataBlock2 prepareRequest(KeyBundle3 keyBundle3) throws TransactionException;

    DataBlock2 sendRequest(KeyPair2 keyPair) throws TransactionException;

    SecretRecord activate(KeyRecord4 keyRecord4) throws ActivationException;

    void sendAsync(KeyPair2 keyPair, ResponseListener responseListener) throws TransactionException;

    void sendAsyncRequest(KeyBundle3 keyBundle3, ResponseListener responseListener) throws TransactionException;
}
