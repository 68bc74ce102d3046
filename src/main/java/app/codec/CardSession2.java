package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmResult;

import java.util.Arrays;

/**
 * Payment session of a PIN-authenticated card: its application data keep the PIN state
 * ({@link RecordBody}), its secure data the session key the PIN commands are protected with.
 */
public class CardSession2 extends TransactionHandler<CardRecord<TlvContainer>, SecureMessage2, RecordBody> {

    private byte[] sessionData;
    private byte[] sessionKey;

    private CardSession2() {
        super(null, null, null, null, null, null);
    }

    public CardSession2(ServiceLocator2 locator, Settings2 settings, CardRecord<TlvContainer> card,
                        CvmResult cvmResult, SecureMessage2 terminal) {
        super(locator, settings, card, cvmResult, terminal, new RecordBody());
    }

    /** Derives the session keys the standard way; the PIN commands check the key type. */
    public void setSessionKeys(SessionKeyMode mode) {
        setSessionKeys(KeyTableC.MODE_DEFAULT);
        getAppData().setKeyType(getSessionKeys().name());
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    @Override
    public void setSecureData(byte[] data) {
        sessionKey = data;
    }

    @Override
    public TransactionHandler createInstance() {
        return new CardSession2();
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
        if (sessionKey != null) {
            Arrays.fill(sessionKey, (byte) 0);
        }
    }
}
