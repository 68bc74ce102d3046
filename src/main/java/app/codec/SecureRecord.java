package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmResult;

import java.util.Arrays;

/**
 * Payment session of a card of card keys; its application data carry the application transaction
 * counter of the payment key.
 */
public class SecureRecord extends TransactionHandler<CardRecord<TlvContainer>, EventId, CardFileFactory> {

    private byte[] sessionData;

    private SecureRecord() {
        super(null, null, null, null, null, null);
    }

    public SecureRecord(ServiceLocator2 locator, Settings2 settings, CardRecord<TlvContainer> card,
                        CvmResult cvmResult, EventId terminal) {
        super(locator, settings, card, cvmResult, terminal, new CardFileFactory());
    }

    @Override
    public void setSecureData(byte[] data) {
        sessionData = data;
    }

    @Override
    public TransactionHandler createInstance() {
        return new SecureRecord();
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
