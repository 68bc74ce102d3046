package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmResult;
import com.syradex.mobile.seitc.api.e;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public interface PaymentListener {
    void reset();
    void setAuthenticated(boolean v);
    PaymentSession getRequest();

    void clearSession();
    void setEnabled(boolean v);
    void sendCommand(byte[] terminalTransaction, CvmResult response, com.syradex.mobile.seitc.api.c_2 terminalCvmCallback, long timeoutMs) throws PaymentException;

    boolean isReady();
    void transmit(byte[] data, CvmResult callback) throws PaymentException;

    void onRetry();
    void onResult(e c);

    Long getTimeout();

    void onCardDetected();

    void notifyStarted();

    Long getLimit();

    Long getCounter();
    void setCounter(long c);

    boolean hasPendingResult();

    void onError(Exception err);
    void onFailure(e code, Exception err);
    void onCompleted();

    boolean isConnected();

    void resetState();

    void close();
}
