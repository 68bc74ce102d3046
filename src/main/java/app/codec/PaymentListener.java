package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmResult;
import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public interface PaymentListener {
    void reset();
    void setAuthenticated(boolean v);
    PaymentSession getRequest();

    void clearSession();
    void setEnabled(boolean v);
    void sendCommand(byte[] terminalTransaction, CvmResult response, com.syradex.mobile.seitc.api.TransactionCallback terminalCvmCallback, long timeoutMs) throws PaymentException;

    boolean isReady();
    void transmit(byte[] data, CvmResult callback) throws PaymentException;

    void onRetry();
    void onResult(ErrorCode c);

    Long getTimeout();

    void onCardDetected();

    void notifyStarted();

    Long getLimit();

    Long getCounter();
    void setCounter(long c);

    boolean hasPendingResult();

    void onError(Exception err);
    void onFailure(ErrorCode code, Exception err);
    void onCompleted();

    boolean isConnected();

    void resetState();

    void close();
}
