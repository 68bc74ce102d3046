package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmResult;

import java.util.Arrays;

/**
 * Payment session of a card served by plain command APDUs; its application data carry the
 * application transaction counter of the payment key, its card's records answer GET DATA.
 */
public class CommandApdu2 extends TransactionHandler<CardRecord<RecordProvider>, SessionCopy, CardFileFactory> {

    private byte[] sessionData;

    private CommandApdu2() {
        super(null, null, null, null, null, null);
    }

    public CommandApdu2(ServiceLocator2 locator, Settings2 settings, CardRecord<RecordProvider> card,
                        CvmResult cvmResult, SessionCopy terminal) {
        super(locator, settings, card, cvmResult, terminal, new CardFileFactory());
    }

    @Override
    public void setSecureData(byte[] data) {
        sessionData = data;
    }

    @Override
    public TransactionHandler createInstance() {
        return new CommandApdu2();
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
