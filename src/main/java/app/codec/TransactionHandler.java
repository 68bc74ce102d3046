package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmResult;
import com.syradex.mobile.seitc.api.payment.m;
import com.syradex.mobile.seitc.api.payment.TransactionRecord;
import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import app.lookup.StringDecoder;

public abstract class TransactionHandler<CardType extends CardRecord<? extends TlvContainer>, TerminalData extends RecordBlock, TransientApplicationDataType extends FileBase> implements Wipeable, PaymentSession {
   
    private static final String LOG_TAG = "";
    public CardType card;
    private TerminalData terminal;
    private SessionStatus state = SessionStatus.INITIAL;
    private Settings2 protocolConfig;
    public KeyService secureChannel;
    private TransientApplicationDataType appData;
    
    public ServiceLocator2 cardSession;
    public CvmResult cardChannel;
    public CommandResultConverter errorLog = new CommandResultConverter();
    private boolean initialized;
    private boolean sessionOpen;
    private boolean cardPresent;
    private boolean locked;
    
    private KeyRecord5 paymentKey;
    private long elapsedTime;
    private long startTime;

    private KeyTableC sessionKeys;

    public TransactionHandler(ServiceLocator2 cardSession,
                       Settings2 protocolConfig,
                       CardType card,
                       CvmResult cardChannel,
                       TerminalData terminal, TransientApplicationDataType appData
    ) {
        this.protocolConfig = protocolConfig;
        this.card = card;
        this.terminal = terminal;
        this.appData = appData;
        this.cardSession = cardSession;
        this.cardChannel = cardChannel;
        this.secureChannel = (null != cardSession) ? cardSession.getPersonalizer() : null;
    }

    private byte[] charsToBytes(char[] in) {

        byte[] out = new byte[in.length];

        for (int i = 0; i < in.length; i++)
           out[i] = (byte) in[i];
        return out;
    }

    public abstract void setSecureData(byte[] sessionData);

    public abstract TransactionHandler createInstance();

    public final boolean isSpecialCard(CvmResult cvmResult) {
        return cvmResult instanceof m;
    }

    public abstract void setPaymentKey(KeyRecord5 paymentSecret);

    public final void initialize() throws PaymentException {

        getClass().getSimpleName();

		this.paymentKey = fetchPaymentKey();
		
        if (null != paymentKey) {
			
            setPaymentKey(paymentKey);
			
            setSessionData(paymentKey.getSecret());
        }
		
        decryptCardMessage(cardChannel);
    }

    public void checkPaymentKey(KeyRecord5 paymentSecret) throws PaymentException {
		
        if (null == paymentSecret) {
			
            throw new PaymentException(ErrorCode.PAYMENT_KEY_NOT_AVAILABLE);
        }
    }

    public TerminalData getTerminal() {
        return terminal;
    }

    public void setProtocolConfig(Settings2 c) {
        this.protocolConfig = c;
    }

    public TransientApplicationDataType getAppData() {
        return appData;
    }

    public void setTerminal(TerminalData terminal) {
        this.terminal = terminal;
    }

    public TransactionHandler copy() {
        TransactionHandler newCardSession = this.createInstance();

        newCardSession.terminal = (terminal == null) ? null : terminal.copy();

        newCardSession.state = state;
        newCardSession.protocolConfig = protocolConfig;
        newCardSession.sessionKeys = sessionKeys;

        newCardSession.appData = (appData == null) ? null : appData.copy();

        newCardSession.initialized = initialized;
        newCardSession.sessionOpen = sessionOpen;
        newCardSession.cardPresent = cardPresent;
        newCardSession.locked = locked;

        newCardSession.paymentKey = (paymentKey == null) ? null : paymentKey.copy();
        newCardSession.card = (card == null) ? null : new CardReference(this, card.getAccessRule(), card.getCardOnDatabaseid(), card.getCardId());

        newCardSession.cardChannel = null;
        newCardSession.cardSession = null;
        newCardSession.secureChannel = null;
        newCardSession.errorLog = null;

        return newCardSession;
    }

    public void setCard(CardType card) {
        this.card = card;
    }

    public boolean isStateActive() {
        return state.isActive();
    }

    public void setState(SessionStatus state) {
        this.state = state;
    }

    public Settings2 getProtocolConfig() {
        return protocolConfig;
    }

    public void setCardPresent(boolean cardPresent) {
        this.cardPresent = cardPresent;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public CardType getCard() {
        return card;
    }

    public boolean isLocked() {
        return locked;
    }

    public KeyRecord5 fetchPaymentKey() throws PaymentException {

        KeyRecord5 paymentSecret = card.findCard();

        checkPaymentKey(paymentSecret);

        return paymentSecret;
    }

    public byte[] serializeAppData() {
        try {
            final ByteArrayOutputStream bs = new ByteArrayOutputStream();
            FileBase cs = getAppData();
	    
            if (cs.verifySignature(PacketFrame.ENCODED_TAG)) {
                bs.write(cs.createSpec().toSignedForm().toByteArray());
            }
			
            if (cs.verifySignature(SealedPayload.keyBytes)) {
                bs.write(cs.payloadRef().toSignedForm().toByteArray());
            }
	    
            if (cs.verifySignature(SequenceNumber.tagBytes)) {
                bs.write(cs.keyRef().toSignedForm().toByteArray());
            }

            // the stream's contents are read through a method looked up by name
            Method method = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '|', '\u0001'));
            try {
                return (byte[]) method.invoke(bs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public abstract byte[] getSessionData();

    public boolean decryptCardMessage(CvmResult cvmResult) throws PaymentException {
        try {
            if (isSpecialCard(cvmResult)) {

                final m cvm = (m) cvmResult;
                final byte[] publicData = getSessionData();
                Method method = m.class.getMethod(StringDecoder.decode("", 'P', '\u0003'));
                Object result;
                try {
                    result = method.invoke(cvm);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                final char[] cardKey = (char[]) result;
                final byte[] privateKey = charsToBytes(cardKey);
                try {
                    setSecureData(this.secureChannel.decrypt(publicData, privateKey));
                } finally {
                    Arrays.fill(cardKey, '\0');
                    Arrays.fill(privateKey, (byte) 0);
                }
                return true;
            }

            return false;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public abstract void setSessionData(byte[] sessionSecret);

    public boolean isCardPresent() {
        return cardPresent;
    }

    public void setAppData(TransientApplicationDataType appData) {
        this.appData = appData;
    }

    public KeyRecord5 getPaymentKey() {
        return paymentKey;
    }

    public void setSessionKeys(KeyTableC sessionKeys) {
        this.sessionKeys = sessionKeys;
    }

    public TransactionRecord getCardInfo() {
        try {
            if (this.cardChannel != null && (this.cardChannel instanceof m)) {
                m cvm = (m) this.cardChannel;
                Method method = m.class.getMethod(StringDecoder.decode("", 'k', '\0'));
                Object result;
                try {
                    result = method.invoke(cvm);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                return (TransactionRecord) result;
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setSessionOpen(boolean sessionOpen) {
        this.sessionOpen = sessionOpen;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isSessionOpen() {
        return sessionOpen;
    }

    /** Whether the terminal's GET PROCESSING OPTIONS was answered in this session. */
    public boolean isGpoPerformed() {
        return state != SessionStatus.INITIAL;
    }

    public boolean isDefaultState() {
        return SessionStatus.DEFAULT == state;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public KeyTableC getSessionKeys() {
        return sessionKeys;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public byte[] getTerminalBytes() {
        return terminal.toByteArray();
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void onPrepare() throws PaymentException {
    }

    public boolean isRetryable() {
        return false;
    }

    @Override
    public String toString() {
        return Checks.forObject(this).start()
					 .add(Transliterator.translate("", '\u00ef', '\u0005'), cardChannel)
					 .add(Transliterator.translate("", '\u00d4', '\u0005'), cardSession)
					 .add(Transliterator.translate("", '\u0001', '\u0002'), card)
					 .add(Transliterator.translateInterned("", '\u0097', ')', '\u0003'), terminal)
					 .add(Transliterator.translate("", '\u00db', '\0'), state)
					 .add(Transliterator.translate("", '^', '\u0004'), protocolConfig)
					 .add(Transliterator.translateInterned("", 'L', '\u00af', '\u0003'), sessionKeys)
					 .add(Transliterator.translateInterned("", '\u00f7', '\u0086', '\0'), appData)
					 .addRef(Transliterator.translate("", '\u00a4', '\u0001'), initialized)
					 .addRef(Transliterator.translate("", '\u0003', '\u0003'), sessionOpen)
					 .addRef(Transliterator.translate("", 'D', '\u0003'), cardPresent)
					 .addRef(Transliterator.translate("", '\u00dd', '\u0004'), locked)
					 .add(Transliterator.translateInterned("", '\u00b9', '\u00d0', '\u0001'), paymentKey)
					 .add(Transliterator.translate("", '+', '\u0005'), secureChannel)
					 .add(Transliterator.translateInterned("", '\u0007', '\u0089', '\u0001'), errorLog)
					 .addValue(Transliterator.translate("", '\u0083', '\u0002'), startTime)
					 .addValue(Transliterator.translate("", '3', '\0'), elapsedTime)
					 .toString();
    }

    @Override
    public void wipe() {
        String tag = LOG_TAG;
        (new Object[1])[0] = this;
        this.card = (CardType) Wipes.wipeOne(card);
        this.terminal = (TerminalData) Wipes.wipeOne(terminal);
        this.sessionKeys = null;
        this.appData = (TransientApplicationDataType) Wipes.wipeOne(appData);
        this.initialized = false;
        this.sessionOpen = false;
        this.cardPresent = false;
        this.locked = false;
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
