package app.codec;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.SeitcService;
import com.syradex.mobile.seitc.api.TransactionCallback;
import com.syradex.mobile.seitc.api.exceptions.KeyNotFoundException;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;
import com.syradex.mobile.seitc.api.payment.CardData;
import com.syradex.mobile.seitc.api.payment.CardKeyInfo;
import com.syradex.mobile.seitc.api.payment.CardProfile;
import com.syradex.mobile.seitc.api.payment.CvmResult;
import com.syradex.mobile.seitc.api.payment.TransactionData;
import com.syradex.mobile.seitc.api.payment.TransactionRecord;

import lookup.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementation of the payment API.
 */
public class NfcPaymentService implements SeitcService {

    private static final String TAG = "";
    public ServiceConfig environment = ServiceConfig.getInstance();
    private KeyService session;
    private PaymentListener paymentSession;
    public final ServiceLocator2 factory;
    public DataAccess database;

    public NfcPaymentService(ServiceLocator2 factory) {
        this.factory = factory;
        database = factory.getResponseParser();
        session = factory.getPersonalizer();
        paymentSession = factory.getChannelFactory();
    }

    public CardProfile2 buildCardRecord(KeyRecord6 keyRecord, DataAccess database) {
        try {
            CardProfile2 card = new CardProfile2();

            byte[] recordBytes = keyRecord.getRecordBytes();
            invokeMethod(CardProfile2.class.getMethod(StringDecoder.decode("", '\u001e', '\u0003'), byte[].class),
                    card, recordBytes);

            CardRecord cardInfo = this.database.resolveEntry(keyRecord.getRecordBytes());
            try {
                Method dispatch = NfcPaymentService.class.getMethod(StringDecoder.decode("", '\u0086', '\u0002'),
                        CardRecord.class, DataAccess.class);
                CombinedRecordSource recordSource = (CombinedRecordSource) invokeMethod(dispatch, this, cardInfo, database);
                invokeMethod(CardProfile2.class.getMethod(StringDecoder.decode("", '\u00f3', '\u0001'),
                        CombinedRecordSource.class), card, recordSource);

                List headerInfos = cardInfo.getFiles();
                invokeMethod(CardProfile2.class.getMethod(StringDecoder.decodeExtended("", '\u0088', '\u00d1', '\u0002'),
                        List.class), card, headerInfos);

                boolean primary = keyRecord.isPrimary();
                invokeMethod(CardProfile2.class.getMethod(StringDecoder.decode("", '\u0084', '\0'), boolean.class),
                        card, primary);
            } finally {
                Wipes.wipeOne(cardInfo);
            }

            return card;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void resetStorage() throws KeyNotFoundException {
        try {
            String tag = TAG;
            session.reset();
            RecordFetcher fileSystem = factory.getFileSystem();
            invokeMethod(RecordFetcher.class.getMethod(StringDecoder.decode("", '\u008f', '\u0004')), fileSystem);
            DataAccess cardReader = factory.getCardReader();
            invokeMethod(DataAccess.class.getMethod(StringDecoder.decodeExtended("", '\u00ab', '/', '\u0002'),
                    KeyService.class), cardReader, session);
            invokeMethod(DataCleaner.class.getMethod(StringDecoder.decodeExtended("", '\u00a6', '\u0017', '\u0001')), null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public CombinedRecordSource dispatchRecord(CardRecord<CardRecord2> body, DataAccess database) {
        try {
            ProtocolType protocol = body.getAccessRule();
            if (protocol.getType().equals(ProtocolConstants.FIRST_TYPE)) {
                Method method = NfcPaymentService.class.getMethod(StringDecoder.decode("", 'C', '\u0004'),
                        CardRecord.class, DataAccess.class);
                return (CombinedRecordSource) invokeMethod(method, this, body, database);
            } else if (protocol.getType().equals(ProtocolConstants.SECOND_TYPE)) {
                Method method = NfcPaymentService.class.getMethod(StringDecoder.decode("", '\u001f', '\u0001'),
                        CardRecord.class, DataAccess.class);
                return (CombinedRecordSource) invokeMethod(method, this, body, database);
            } else {
                throw new IllegalStateException(Transliterator.translate("", '\u00da', '\u0004'));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public CombinedRecordSource firstRecord(CardRecord<? extends CardRecord2> body, DataAccess database) {
        try {
            RecordRequest bodyRecord = new RecordRequest();

            int counterValue;
            if (body instanceof CardKeyInfo) {
                CardKeyInfo keyInfo = (CardKeyInfo) body;
                Method method = CardKeyInfo.class.getMethod(StringDecoder.decode("", 'U', '\0'));
                Date date = (Date) invokeMethod(method, keyInfo);
                counterValue = database.countSince(body.getCardOnDatabaseid(), date);
            } else {
                counterValue = database.getCount(body.getCardOnDatabaseid());
            }

            invokeMethod(RecordRequest.class.getMethod(StringDecoder.decode("", '\u00d8', '\u0002'), int.class),
                    bodyRecord, counterValue);

            return bodyRecord;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public CombinedRecordSource buildCardDetails(CardRecord<CardRecord2> cardRecord, DataAccess database) {
        try {
            KeyInfo result = new KeyInfo();

            KeyRecord5 key = database.takeById(cardRecord.getCardOnDatabaseid());
            if (key == null) {
                return result;
            }
            int sequence = database.countBetween(cardRecord.getCardOnDatabaseid(), key.getId());

            try {
                Date expiryDate = key.getEndDate();

                invokeMethod(KeyInfo.class.getMethod(StringDecoder.decodeExtended("", '.', 'l', '\u0003'), Date.class),
                        result, expiryDate);

                final Date now = new Date();
                invokeMethod(KeyInfo.class.getMethod(StringDecoder.decodeExtended("", '\u0002', '\u0088', '\u0003'),
                        int.class), result, sequence);

                int daysLeft = DateUtil.hoursBetween(key.getEndDate(), now);
                invokeMethod(KeyInfo.class.getMethod(StringDecoder.decode("", '\u00e6', '\0'), int.class),
                        result, daysLeft);

                int maxKeyExchangeOnPin = cardRecord.getApplicationData().getMaxAgeHours();
                int maxKeyExchangeOnSoftware = cardRecord.getApplicationData().getThresholds().getMinEntries();
                invokeMethod(KeyInfo.class.getMethod(StringDecoder.decode("", '\u00c6', '\u0002'), int.class),
                        result, maxKeyExchangeOnPin);
                invokeMethod(KeyInfo.class.getMethod(StringDecoder.decodeExtended("", '\u00e7', '\u00ae', '\0'),
                        int.class), result, maxKeyExchangeOnSoftware);
            } finally {
                Wipes.wipeOne(key);
            }

            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public List<TransactionRecord> getTransactions(byte[] resVcardId) {
        return (List) database.fetchChildren(resVcardId);
    }

    @Override
    public CardProfile getCard(byte[] resVcardId) {
        try {
            KeyRecord6 cardRecord = database.findEntry(resVcardId);
            if (cardRecord != null) {
                Method method = NfcPaymentService.class.getMethod(StringDecoder.decode("", 'U', '\u0005'),
                        KeyRecord6.class, DataAccess.class);
                return (CardProfile2) invokeMethod(method, this, cardRecord, database);
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public List<CardProfile> getCards() {
        try {
            List<KeyRecord6> keyRecords = database.loadAll();

            List<CardProfile> cardInfoList = new ArrayList<>(keyRecords.size());

            for (KeyRecord6 cardRecord : keyRecords) {
                Method method = NfcPaymentService.class.getMethod(StringDecoder.decode("", 'b', '\u0005'),
                        KeyRecord6.class, DataAccess.class);
                CardProfile cardInfo = (CardProfile2) invokeMethod(method, this, cardRecord, database);
                cardInfoList.add(cardInfo);
            }
            return cardInfoList;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public List<byte[]> getVcardIds() {
        return database.getAllKeys();
    }

    @Override
    public void resetToInstalledState(Context context) {
        String tag = TAG;

        ServiceConfig.getInstance().setContext(context);

        ActivationService keyManager = factory.getKeyManager();

        keyManager.reset();
    }

    @Override
    public CardData performRemotePayment(byte[] virtualCardId, CvmResult cvmResult, TransactionData transactionData) throws PaymentException {
        try {
            String tag = TAG;
            (new Object[1])[0] = virtualCardId;
            invokeMethod(PaymentListener.class.getMethod(StringDecoder.decode("", '=', '\0'), byte[].class,
                    CvmResult.class), paymentSession, virtualCardId, cvmResult);

            CardRecord cardRecord = database.resolveEntry(virtualCardId);
            ProtocolType protocol = cardRecord.getAccessRule();

            TransactionHandler sessionHandle = (TransactionHandler) invokeMethod(
                    PaymentListener.class.getMethod(StringDecoder.decode("", '\u0014', '\u0005')), paymentSession);

            Class<? extends TransactionHandler> sessionHandleClass = null;
            if (sessionHandle != null) {
                sessionHandleClass = ((TransactionHandler) invokeMethod(
                        PaymentListener.class.getMethod(StringDecoder.decode("", '\u00df', '\u0005')),
                        paymentSession)).getClass();
            }

            Class<? extends TransactionData> transactionDataClass = null;
            if (transactionData != null) {
                transactionDataClass = transactionData.getClass();
            }

            TypedHandler channel = factory.createConnection(
                    protocol,
                    sessionHandleClass,
                    transactionDataClass
            );

            TransactionHandler sessionHandle1 = (TransactionHandler) invokeMethod(
                    PaymentListener.class.getMethod(StringDecoder.decode("", '\u00b6', '\0')), paymentSession);

            return channel.execute(sessionHandle1, transactionData);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void startPayment(byte[] virtualCardId, CvmResult cvmResult, TransactionCallback transactionCallback, long timeout) throws PaymentException {
        try {
            long startTime = System.currentTimeMillis();

            String tag = TAG;
            (new Object[1])[0] = virtualCardId;

            invokeMethod(NfcPaymentService.class.getMethod(StringDecoder.decodeExtended("", '\u00d7', '.', '\u0002')), this);

            invokeMethod(PaymentListener.class.getMethod(StringDecoder.decodeExtended("", '\u00b1', '\u0016', '\0'),
                    byte[].class, CvmResult.class, TransactionCallback.class, long.class),
                    paymentSession, virtualCardId, cvmResult, transactionCallback, timeout);

            String endTag = TAG;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void terminatePayment() {
        try {
            invokeMethod(PaymentListener.class.getMethod(StringDecoder.decodeExtended("", '\u00f0', '\u0007', '\u0001')),
                    paymentSession);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void checkNfcAvailable() throws PaymentException {
        NfcManager nfcManager = (NfcManager) environment.getContext().getSystemService(Transliterator.translateInterned("", '0', '\u00f6', '\u0001'));
        NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
        if (nfcAdapter == null) {
            throw new PaymentException(ErrorCode.NO_NFC_ADAPTER_FOUND);
        }
        if (!nfcAdapter.isEnabled()) {
            throw new PaymentException(ErrorCode.NFC_ADAPTER_DISABLED);
        }

    }

    // Invokes the method and rethrows whatever the invoked method itself threw.
    private static Object invokeMethod(Method method, Object target, Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
