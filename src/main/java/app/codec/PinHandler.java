package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmResult;

import java.util.Arrays;

/**
 * Payment session of a card of PIN changes; its application data carry the application transaction
 * counter of the payment key.
 */
public class PinHandler extends TransactionHandler<CardRecord<TlvContainer>, PinOperation, CardFileFactory> {

    private byte[] sessionData;

    private PinHandler() {
        super(null, null, null, null, null, null);
    }

    public PinHandler(ServiceLocator2 locator, Settings2 settings, CardRecord<TlvContainer> card,
                      CvmResult cvmResult, PinOperation terminal) {
        super(locator, settings, card, cvmResult, terminal, new CardFileFactory());
    }

    @Override
    public void setSecureData(byte[] data) {
        sessionData = data;
    }

    @Override
    public TransactionHandler createInstance() {
        return new PinHandler();
    }

    @Override
    public void setPaymentKey(KeyRecord5 key) {
        getAppData().selectFile(key.getKeyInfo());
    }

    @Override
    public byte[] getSessionData() {
        return sessionData;
    }

    @Override
    public void setSessionData(byte[] data) {
        sessionData = data;
    }

    @Override
    public void wipe() {
        super.wipe();
        if (sessionData != null) {
            Arrays.fill(sessionData, (byte) 0);
        }
    }
}
