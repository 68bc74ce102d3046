/*
 * Blocks a caller until one asynchronous response or error arrives, then hands back the data block
 * or throws. Either callback stores its value and counts down a one-shot latch, which awaitResult
 * waits on.
 */
package app.codec;

import com.syradex.mobile.seitc.api.payment.ErrorCode;

import java.util.concurrent.CountDownLatch;

public class ResultFuture implements ResponseListener {

    private DataBlock2 result;
    private Throwable error;
    private CountDownLatch latch = new CountDownLatch(1);

    private ResultFuture() {

    }

    public ResultFuture(AccessMarker marker) {
        this();
    }

    @Override
    public void onResponse(DataBlock2 dataBlock) {
        result = dataBlock;
        latch.countDown();
    }

    @Override
    public void onError(Throwable throwable) {
        error = throwable;
        latch.countDown();
    }

    public DataBlock2 awaitResult() throws TransactionException {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt while waiting becomes an UNKNOWN_ERROR failure, with the
            // InterruptedException kept as the cause.
            throw new TransactionException(ErrorCode.UNKNOWN_ERROR, e);
        }

        // A TransactionException keeps its own code when rewrapped; any other error maps to
        // UNKNOWN_ERROR; with no error the stored result is returned.
        if (error instanceof TransactionException) {
            TransactionException asEMvRException = (TransactionException) error;
            throw new TransactionException(asEMvRException.getCode(), asEMvRException);
        } else if (error != null) {
            throw new TransactionException(ErrorCode.UNKNOWN_ERROR, error);
        }

        return result;
    }
}
