package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmResult;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class SecureChannel3 extends TransactionHandler<CardRecord<AttributeRecord>, SessionCopy, ChannelSession> {

    private SecureRecord3 processor;

    private SecureChannel3() {
        super(null, null, null, null, null,
                null);
    }

    public SecureChannel3(ServiceLocator2 serviceLocator, Settings2 protocolConfig,
                          CardRecord<AttributeRecord> cardRecord, CvmResult cvmResult,
                          SessionCopy sessionCopy) {
        super(serviceLocator, protocolConfig, cardRecord, cvmResult, sessionCopy,
                new ChannelSession());
        this.setSessionKeys(KeyTableC.SESSION);
        ChannelMode mode = cardRecord.getApplicationData()
                .getTag(TypedRecord.KEY, TypedRecord.class).readKind();
        this.getAppData().setMode(mode);
    }

    public byte[] getKeyBytes() {
        return processor.getKey();
    }

    public Token getToken() {
        return processor.getMark();
    }

    public String getAlias() {
        return processor.getPolicy().getAlias();
    }

    @Override
    public void setSecureData(byte[] data) {
        processor.setSalt(data);
    }

    public byte[] getPublicBytes() {
        return processor.getIv();
    }

    public String getSerial() {
        return processor.getPolicy().getSerial();
    }

    @Override
    public TransactionHandler createInstance() {
        return createEmpty();
    }

    public byte getFlagsByte() {
        return processor.getFlag();
    }

    @Override
    public void setPaymentKey(KeyRecord5 keyRecord) {
        SequenceNumber sequenceNumber = keyRecord.getKeyInfo();
        getAppData().setSequenceNumber(sequenceNumber);
    }

    @Override
    public byte[] getSessionData() {
        return processor.getSalt();
    }

    public byte[] serialize() {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                processor.getCipherParams().writeTo(stream);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            Method method = ByteArrayOutputStream.class
                    .getMethod(StringDecoder.decodeKeyed("", '\u00f9', 'J', '\u0002'));
            try {
                return (byte[]) method.invoke(stream, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getNameText() {
        return processor.getCipherParams().getName();
    }

    @Override
    public boolean decryptCardMessage(CvmResult cvmResult) throws PaymentException {
        boolean result = super.decryptCardMessage(cvmResult);
        this.getAppData().setCardMessageResult(result);
        return result;
    }

    public String getDescription() {
        return processor.getPolicy().getDescription();
    }

    public SecureChannel3 createEmpty() {
        return new SecureChannel3();
    }

    public byte getStatus() {
        return processor.getStatus();
    }

    @Override
    public void setSessionData(byte[] data) {
        this.processor = SecureRecord3.fromBytes(data);
    }

    @Override
    public void wipe() {
        super.wipe();
        if (this.processor != null) {
            this.processor.wipe();
        }
    }

    public ChannelSession getChannelSession() {
        return getAppData();
    }

    public SessionCopy getRecordBlock() {
        return getTerminal();
    }

    /** The buffer the terminal's processing-options data go into: the terminal data. */
    public SessionCopy getResponseBuffer() {
        return getTerminal();
    }

    /** Whether the card's session data hold an action still to be taken. */
    public boolean hasPendingAction() {
        return processor != null && getToken() != Token.NONE;
    }

    /** Clears what an earlier GET PROCESSING OPTIONS left, for a new transaction. */
    public void reset() {
        getAppData().reset();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
