package app.codec;

import android.location.Location;

import app.lookup.StringDecoder;
import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CardPaymentHandler implements ActionFactory {
    private static final String EMPTY_TEXT = "";

    public final ServiceLocator2 cardSession;
    public LocationEncoder encoder = new LocationEncoder();
    public DataAccess database;


    public CardPaymentHandler(ServiceLocator2 cardSession) {
        this.cardSession = cardSession;
        this.database = cardSession.getResponseParser();
    }

    private void handlePaymentResult(ErrorCode errorCode, Exception exception, PaymentSession session) throws Throwable {
        byte[] status = null;
        String errorDesc;
        ErrorCode code = errorCode;
        String timestamp = EMPTY_TEXT;
        Object dummy = new Object[]{errorCode, session};
        FileBase blob = session.getAppData();
        CardRecord cardSpec = session.getCard();
        RecordBlock payloadFull = session.getTerminal();
        try {
            Method m = CardPaymentHandler.class.getMethod(StringDecoder.decodeKeyedName(EMPTY_TEXT, (char) 56, (char) 106, (char) 1), RecordBlock.class);
            Object[] args = {payloadFull};
            BitBlock tlvSlice = (BitBlock) m.invoke(this, args);
            try {
                Method m2 = CardPaymentHandler.class.getMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 166, (char) 0), PaymentSession.class);
                Object[] args2 = {session};
                status = (byte[]) m2.invoke(this, args2);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }

            String statusText = EMPTY_TEXT;
            Object[] argsStatus = new Object[]{cardSpec.getData(), tlvSlice == null ? null : tlvSlice.getBytes2(), session.getSessionKeys(), status};
            if (exception != null) {
                errorDesc = exception.getMessage();
                if (exception instanceof PaymentException) {
                    PaymentException pe = (PaymentException) exception;
                    Method errMeth = PaymentException.class.getMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 187, (char) 4));
                    Object[] errArgs = {};
                    try {
                        code = (ErrorCode) errMeth.invoke(pe, errArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                }
            } else {
                if (errorCode != null) {
                    Method codeTextMeth = ErrorCode.class.getMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 56, (char) 3));
                    Object[] ctArgs = {};
                    try {
                        errorDesc = (String) codeTextMeth.invoke(errorCode, ctArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                } else {
                    errorDesc = EMPTY_TEXT;
                }
            }
            database.insertFullRecord(
                    cardSpec.getCardOnDatabaseid(),
                    tlvSlice == null ? null : tlvSlice.getBytes2(),
                    session.getSessionKeys(),
                    status,
                    session.getCard().getCardId(),
                    blob.keyRef(),
                    errorDesc,
                    code
            );
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
    }

    private TransactionRecord buildCommandResponse(PaymentSession session) throws Throwable {
        TransactionRecord apdu = new TransactionRecord();
        byte[] payloadBytes;
        if (session.getTerminal().hasTag(SenaryPart.TAG)) {
            payloadBytes = session.getTerminal().getSenaryPart().getBytes2();
            try {
                Method addMeth = TransactionRecord.class.getMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 237, (char) 4), byte[].class);
                Object[] addArgs = {payloadBytes};
                addMeth.invoke(apdu, addArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        }
        if (session.getTerminal().hasTag(QuaternaryPart.TAG)) {
            payloadBytes = session.getTerminal().getQuaternaryPart().getBytes2();
            try {
                Method addMeth = TransactionRecord.class.getMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 82, (char) 3), byte[].class);
                Object[] addArgs = {payloadBytes};
                addMeth.invoke(apdu, addArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        }
        return apdu;
    }

    public byte[] buildLocationPayload() throws IllegalAccessException, NoSuchMethodException {
        CardProtocol out = new DefaultFactory();
        Location loc = LocationProvider.getLocation();
        byte[] enc = this.encoder.serializeLocation(loc);
        return out.combine(StateBlock.magic, enc).toBytes();
    }

    public BitBlock getStatusPayload(RecordBlock termPaymentParam) throws IllegalAccessException, NoSuchMethodException {
        if (termPaymentParam.hasTag(CipherConfig2.tag)) {
            return termPaymentParam.getSecondaryPart();
        }
        return null;
    }

    @Override
    public com.syradex.mobile.seitc.api.payment.TransactionRecord createAction(ErrorCode errorCode, Exception exception, PaymentSession session) throws IllegalAccessException, NoSuchMethodException {
        try {
            TransactionRecord apdu = null;
            if (session != null) {
                Method helperMeth = CardPaymentHandler.class.getDeclaredMethod(StringDecoder.decodeKeyedName(EMPTY_TEXT, (char) 157, (char) 202, (char) 3), ErrorCode.class, Exception.class, PaymentSession.class);
                Object[] helperArgs = {errorCode, exception, session};
                try {
                    helperMeth.invoke(this, helperArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                try {
                    Method cmdMeth = CardPaymentHandler.class.getDeclaredMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 16, (char) 3), PaymentSession.class);
                    Object[] cmdArgs = {session};
                    apdu = (TransactionRecord) cmdMeth.invoke(this, cmdArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                String dbg = EMPTY_TEXT;
                Object[] dbgArgs = {apdu};
            }
            return apdu;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public com.syradex.mobile.seitc.api.payment.TransactionRecord prepareAction(PaymentSession session) throws IllegalAccessException, NoSuchMethodException {
        try {
            Method helperMeth = CardPaymentHandler.class.getDeclaredMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 177, (char) 3), ErrorCode.class, Exception.class, PaymentSession.class);
            Object[] helperArgs = {null, null, session};
            try {
                helperMeth.invoke(this, helperArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            TransactionRecord apdu = null;
            try {
                Method cmdMeth = CardPaymentHandler.class.getDeclaredMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 138, (char) 0), PaymentSession.class);
                Object[] cmdArgs = {session};
                apdu = (TransactionRecord) cmdMeth.invoke(this, cmdArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            String dbg = EMPTY_TEXT;
            Object[] dbgArgs = {apdu};
            this.database.updateSetting(session.getCard().getCardOnDatabaseid(), apdu);
            PaymentListener channel = this.cardSession.getChannelFactory();
            Method timeMeth = PaymentListener.class.getMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 57, (char) 1));
            Object[] timeArgs = {};
            try {
                long ts = (Long) timeMeth.invoke(channel, timeArgs);
                try {
                    Method setMeth = TransactionRecord.class.getMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 13, (char) 2), long.class);
                    Object[] setArgs = {ts};
                    setMeth.invoke(apdu, setArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            channel = this.cardSession.getChannelFactory();
            Method timeoutMeth = PaymentListener.class.getMethod(StringDecoder.decodeKeyedName(EMPTY_TEXT, (char) 123, (char) 6, (char) 3));
            Object[] timeoutArgs = {};
            try {
                long timeoutVal = (Long) timeoutMeth.invoke(channel, timeoutArgs);
                try {
                    Method setFinalMeth = TransactionRecord.class.getMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 209, (char) 2), long.class);
                    Object[] finalArgs = {timeoutVal};
                    setFinalMeth.invoke(apdu, finalArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            return apdu;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public byte[] encryptPayload(PaymentSession session) throws Throwable {
        byte[] secret = null;
        byte[] sessionKeys = session.getSessionData();
        byte[] serialized = session.serializeAppData();
        try {
            Method secretMeth = CardPaymentHandler.class.getMethod(StringDecoder.decodeName(EMPTY_TEXT, (char) 222, (char) 4));
            Object[] args = {};
            secret = (byte[]) secretMeth.invoke(this, args);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        byte[] aggregated = PayloadCipher.encrypt(sessionKeys, serialized, secret);
        return aggregated;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
