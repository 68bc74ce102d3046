package app.codec;

import com.syradex.mobile.seitc.api.payment.CardKeyInfo;
import com.syradex.mobile.seitc.api.payment.TransactionRecord;
import com.syradex.mobile.seitc.api.ErrorCode;

import app.lookup.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemoteDataAdapter implements DataAccess {
    private final ServiceLocator2 locator;
    private final String tag;
    private MapSource mapSource;

    public RemoteDataAdapter(ServiceLocator2 locator) {
        this.tag = RemoteDataAdapter.class.getSimpleName();
        this.locator = locator;
        this.mapSource = new MapSource(locator);
    }

    // Builds a CardProfile3 for the entry through reflective calls.
    private CardProfile3 assembleRecord(PaymentRecordDao m, KeyRecord6 r) throws IllegalAccessException,
            NoSuchMethodException {
        try {
            CardProfile3 rec = new CardProfile3();

            Method setEntry = CardProfile3.class.getMethod(
                    StringDecoder.decode("", ']', '\u00b3', '\u0002'), KeyRecord6.class);
            setEntry.invoke(rec, r);

            long eid = r.getId();
            Method mSelFetch = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", 'o', '\u00cb', '\u0000'), long.class);
            List<KeyRecord5> items = (List<KeyRecord5>) mSelFetch.invoke(m, eid);

            Method setItems = CardProfile3.class.getMethod(
                    StringDecoder.decode("", '\u00fc', '\u0017', '\u0003'), List.class);
            setItems.invoke(rec, items);

            long eid2 = r.getId();
            Method mSelRecs = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00ac', '\u0000'), long.class);
            List<TransactionLog> recs = (List<TransactionLog>) mSelRecs.invoke(m, eid2);
            Method setRecords = CardProfile3.class.getMethod(
                    StringDecoder.decode("", 'u', '\u00fa', '\u0001'), List.class);
            setRecords.invoke(rec, recs);

            List<TransactionLog> opts = listRecords(r.getId());
            Method setOpts = CardProfile3.class.getMethod(
                    StringDecoder.decode("", 'i', 'd', '\u0000'), List.class);
            setOpts.invoke(rec, opts);

            ProtocolType type = ProtocolType.fromLabel(r.getLabel());
            Method setType = CardProfile3.class.getMethod(
                    StringDecoder.decode("", 'V', '\u0005'), ProtocolType.class);
            setType.invoke(rec, type);

            if (ProtocolConstants.DEFAULT_TYPE.equals(type.getTypeCode())) {
                KeyRecord5 spec = getItem(r.getId());
                Method setSpec = CardProfile3.class.getMethod(
                        StringDecoder.decode("", 'A', '\u0005'), KeyRecord5.class);
                setSpec.invoke(rec, spec);
            }

            return rec;
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void deleteById(long entryId) throws Throwable {
        RecordDao dao = locator.getCardWriter();
        Method m = RecordDao.class.getMethod(
                StringDecoder.decode("", '\u00be', '\u0003'), long.class);
        try {
            ((Integer) m.invoke(dao, entryId)).intValue();
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public List<KeyRecord6> loadAll() {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", 'U', '\u0003'));
            List<KeyRecord6> list = (List<KeyRecord6>) m.invoke(entries);
            if (list == null) { throw new RuntimeException(
                    Transliterator.translateInterned("", 'h', '-', '\u0001')); }
            return list;
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public KeyRecord5 storeEntry(KeyRecord6 entry, SequenceNumber sequence, byte[] alias, byte[] data) {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '^', '\u0004'),
                    long.class, SequenceNumber.class, byte[].class, byte[].class);
            return (KeyRecord5) m.invoke(legacy, entry.getId(), sequence, alias, data);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public KeyRecord5 storeEntryAlt(KeyRecord6 entry, SequenceNumber sequence, byte[] alias, byte[] data) {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '2', '\u0000'),
                    long.class, SequenceNumber.class, byte[].class, byte[].class);
            return (KeyRecord5) m.invoke(legacy, entry.getId(), sequence, alias, data);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @Tracked
    public void removeByBytes(byte[] name) throws IllegalAccessException, NoSuchMethodException {
        KeyRecord6 entry = findEntry(name);
        deleteItem(entry.getId());
    }

    @Override
    @CallbackMarker
    @Tracked
    public void purgeEntry(KeyRecord6 entry) {
        try {
            deleteItem(entry.getId());
            deleteByKey(entry.getId());
            deleteById(entry.getId());
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", 'B', '\u0004'), KeyRecord6.class);
            m.invoke(entries, entry);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public KeyRecord5 getRecord(long groupId) throws IllegalAccessException, NoSuchMethodException {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '2', '\u0003'), long.class);
            return (KeyRecord5) m.invoke(legacy, groupId);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public void markActive(byte[] alias) {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m1 = RecordStore.class.getMethod(
                    StringDecoder.decode("", 'i', '\u0000'), byte[].class);
            KeyRecord6 e = (KeyRecord6) m1.invoke(entries, alias);
            Method m2 = RecordStore.class.getMethod(
                    StringDecoder.decode("", 's', '\u00e6', '\u0003'), long.class, boolean.class);
            m2.invoke(entries, e.getId(), true);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public List<ConverterBase> fetchChildren(byte[] name) {
        try {
            KeyRecord6 e = findEntry(name);
            RecordSource bus = locator.getEventBus();
            Method m = RecordSource.class.getMethod(
                    StringDecoder.decode("", '\u0087', '\u0001'), long.class);
            return (List<ConverterBase>) m.invoke(bus, e.getId());
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public void updateName(long entryId, String value) {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", '-', '\u0001'), long.class, String.class);
            m.invoke(entries, entryId, value);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public TransactionLog insertFullRecord(long groupRef, byte[] ref, KeyTableC kind, byte[] payData,
            long profileId, SequenceNumber seq, String alias, ErrorCode pairCode)
            throws IllegalAccessException, NoSuchMethodException {
        try {
            RecordDao dao = locator.getCardWriter();
            Method m = RecordDao.class.getMethod(
                    StringDecoder.decode("", ';', '\u0001'),
                    long.class, byte[].class, KeyTableC.class, byte[].class,
                    long.class, SequenceNumber.class, String.class, ErrorCode.class);
            return (TransactionLog) m.invoke(dao, groupRef, ref, kind, payData,
                    profileId, seq, alias, pairCode);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public List<CardProfile3> getAllSessions() throws IllegalAccessException, NoSuchMethodException {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m1 = RecordStore.class.getMethod(
                    StringDecoder.decode("", 'i', '!', '\u0001'));
            List<KeyRecord6> entryList = (List<KeyRecord6>) m1.invoke(entries);
            if (entryList == null) { throw new RuntimeException(
                    Transliterator.translateInterned("", '\u0094', '\u0091', '\u0001')); }
            List<CardProfile3> result = new ArrayList<CardProfile3>(entryList.size());
            PaymentRecordDao legacy = locator.getLocale();
            for (KeyRecord6 entry : entryList) {
                CardProfile3 rec = assembleRecord(legacy, entry);
                result.add(rec);
            }
            return result;
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @Tracked
    public int getCount(long groupId) throws IllegalAccessException, NoSuchMethodException {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '.', '\u00f4', '\u0001'), long.class);
            return (Integer) m.invoke(legacy, groupId);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public List<KeyRecord5> getAllItems() throws IllegalAccessException, NoSuchMethodException {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00e4', '\u0002'));
            return (List<KeyRecord5>) m.invoke(legacy);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public KeyRecord5 takeById(long itemId) {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m1 = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00bc', '\u0000'), long.class);
            KeyRecord5 item = (KeyRecord5) m1.invoke(legacy, itemId);
            if (item != null) {
                Method m2 = PaymentRecordDao.class.getMethod(
                        StringDecoder.decode("", 'C', '\u0000'), long.class);
                m2.invoke(legacy, item.getId());
            }
            return item;
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @Tracked
    public void deleteItem(long itemId) throws IllegalAccessException, NoSuchMethodException {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00ca', '\u0003'), long.class);
            m.invoke(legacy, itemId);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public int countBetween(long fromRef, long toRef) {
        try {
            RecordDao dao = locator.getCardWriter();
            Method m = RecordDao.class.getMethod(
                    StringDecoder.decode("", '7', '\"', '\u0003'), long.class, long.class);
            return (Integer) m.invoke(dao, fromRef, toRef);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void deleteEntry(KeyRecord6 entry) throws IllegalAccessException, NoSuchMethodException {
        deleteItem(entry.getId());
    }

    @Override
    @CallbackMarker
    @Tracked
    public CardRecord<TlvContainer> resolveEntry(byte[] name) {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", '\u00a7', '\u0003'), byte[].class);
            KeyRecord6 e = (KeyRecord6) m.invoke(entries, name);
            CardRecord<TlvContainer> result = mapSource.toCardRecord(e);
            return result;
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public void updateBlob(long entryId, byte[] blob) {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", '\u00b9', '\u0002'), long.class, byte[].class);
            m.invoke(entries, entryId, blob);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public void updateSetting(long entryId, TransactionRecord setting)
            throws IllegalAccessException, NoSuchMethodException {
        try {
            RecordSource bus = locator.getEventBus();
            int threshold = ServiceConfig.getInstance().getRetryCount();
            Method m1 = RecordSource.class.getMethod(
                    StringDecoder.decode("", '\u00a7', '\u0000'), long.class, int.class);
            ((Integer) m1.invoke(bus, entryId, threshold)).intValue();
            Method m2 = RecordSource.class.getMethod(
                    StringDecoder.decode("", '\u0001', '\u00d7', '\u0000'), long.class, TransactionRecord.class);
            ((Long) m2.invoke(bus, entryId, setting)).longValue();
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public KeyRecord6 findEntry(byte[] name) {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", '\u000f', '\u00d7', '\u0000'), byte[].class);
            return (KeyRecord6) m.invoke(entries, name);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Tracked
    public void deleteByKey(long entryId) throws Throwable {
        RecordSource bus = locator.getEventBus();
        Method m = RecordSource.class.getMethod(
                StringDecoder.decode("", '\u0003', '\u0000'), long.class);
        try {
            ((Integer) m.invoke(bus, entryId)).intValue();
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public List<KeyRecord5> listItems(long eid) throws IllegalAccessException, NoSuchMethodException {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00dd', '\u00be', '\u0001'), long.class);
            return (List<KeyRecord5>) m.invoke(legacy, eid);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public List<KeyRecord5> listItemsFor(KeyRecord6 entry) throws IllegalAccessException, NoSuchMethodException {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00a6', '\u009c', '\u0000'), long.class);
            return (List<KeyRecord5>) m.invoke(legacy, entry.getId());
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public KeyRecord5 createItemFrom(CardKeyInfo otherPayGroup) {
        try {
            Method getSeq = CardKeyInfo.class.getMethod(
                    StringDecoder.decode("", '\u00da', '\u0002'));
            long seq = (Long) getSeq.invoke(otherPayGroup);
            PaymentRecordDao legacy = locator.getLocale();
            Method getCode = CardKeyInfo.class.getMethod(
                    StringDecoder.decode("", 'S', '\u0005'));
            long code = (Long) getCode.invoke(otherPayGroup);
            Method getDate = CardKeyInfo.class.getMethod(
                    StringDecoder.decode("", 'z', '\u0004'));
            Date creationDate = (Date) getDate.invoke(otherPayGroup);
            Method create = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u0014', 'i', '\u0001'),
                    long.class, Date.class);
            KeyRecord5 lg = (KeyRecord5) create.invoke(legacy, code, creationDate);
            if (lg != null) {
                Method m = PaymentRecordDao.class.getMethod(
                        StringDecoder.decode("", '\u00c8', '\u0004', '\u0003'), long.class);
                m.invoke(legacy, lg.getId());
            }
            return lg;
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @Tracked
    public void removeWithItems(KeyRecord6 kid) {
        try {
            List<KeyRecord5> pays = listItemsFor(kid);
            RecordDao dao = locator.getCardWriter();
            Method m1 = RecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00ce', '\u0004'), List.class);
            m1.invoke(dao, pays);
            PaymentRecordDao legacy = locator.getLocale();
            Method m2 = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00f1', '\u000f', '\u0000'), long.class);
            m2.invoke(legacy, kid.getId());
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public ProtocolType parseResult(byte[] data) throws IllegalAccessException, NoSuchMethodException {
        ResponseParser parser = new ResponseParser();
        parser.parse(data);
        if (!parser.isValid()) {
            throw new RuntimeException(Transliterator.translate("", 'x', '\u0000'));
        }
        return parser.getProtocolType();
    }

    @Override
    @CallbackMarker
    @Tracked
    public void markInactive(byte[] blob) {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m1 = RecordStore.class.getMethod(
                    StringDecoder.decode("", 'L', '\u0086', '\u0001'), byte[].class);
            KeyRecord6 e = (KeyRecord6) m1.invoke(entries, blob);
            deleteItem(e.getId());
            Method m2 = RecordStore.class.getMethod(
                    StringDecoder.decode("", '@', '\u0002'), long.class, boolean.class);
            m2.invoke(entries, e.getId(), false);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public TransactionLog getRecordFor(KeyRecord5 entItem) {
        try {
            RecordDao dao = locator.getCardWriter();
            Method m = RecordDao.class.getMethod(
                    StringDecoder.decode("", '\u001f', '+', '\u0001'), long.class);
            return (TransactionLog) m.invoke(dao, entItem.getId());
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public void setOwner(KeyRecord6 entry, SequenceNumber2 status) {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", '\u001f', '\u0003'), long.class, SequenceNumber2.class);
            m.invoke(entries, entry.getId(), status);
            entry.setOwner(status);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public KeyRecord6 createEntry(byte[] blob, byte[] name, String metadata) {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", '\u00ee', '\u0001'),
                    byte[].class, byte[].class, String.class);
            return (KeyRecord6) m.invoke(entries, blob, name, metadata);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public CardProfile3 buildSession(KeyRecord6 entry) throws IllegalAccessException, NoSuchMethodException {
        return assembleRecord(locator.getLocale(), entry);
    }

    @Override
    @Tracked
    public int countSince(long groupId, Date from) throws IllegalAccessException, NoSuchMethodException {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", 'k', '6', '\u0002'), long.class, Date.class);
            return (Integer) m.invoke(legacy, groupId, from);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public List<TransactionLog> listRecords(long p) throws IllegalAccessException, NoSuchMethodException {
        try {
            RecordDao dao = locator.getCardWriter();
            Method m = RecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00cb', '\u001b', '\u0003'), long.class);
            return (List<TransactionLog>) m.invoke(dao, p);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public void syncAll() throws IllegalAccessException, NoSuchMethodException {
        try {
            RecordStore entries = locator.getAuditLog();
            PaymentRecordDao legacy = locator.getLocale();
            Method getAll = RecordStore.class.getMethod(
                    StringDecoder.decode("", '_', '\u0000'));
            List<KeyRecord6> entladen = (List<KeyRecord6>) getAll.invoke(entries);
            if (entladen != null) {
                for (KeyRecord6 entry : entladen) {
                    try {
                        CardRecord<TlvContainer> ccref = mapSource.toCardRecord(entry);
                        try {
                            if (ccref instanceof CardKeyInfo) {
                                CardKeyInfo cca = (CardKeyInfo) ccref;
                                Method getOpt = CardKeyInfo.class.getMethod(
                                        StringDecoder.decode("", '!', '\u0003'));
                                Date opt = (Date) getOpt.invoke(cca);
                                Method getExp = CardKeyInfo.class.getMethod(
                                        StringDecoder.decode("", '\u0082', '\u0002'));
                                Date opt2 = (Date) getExp.invoke(cca);
                                Method m = PaymentRecordDao.class.getMethod(
                                        StringDecoder.decode("", 'o', '\u00de', '\u0002'), long.class, Date.class);
                                m.invoke(legacy, ccref.getCardOnDatabaseid(), opt2);
                            }
                        } finally {
                            Wipes.wipeOne(ccref);
                        }
                    } finally {
                        Wipes.wipeOne(entry);
                    }
                }
            }
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @Tracked
    public void clearAll() throws IllegalAccessException, NoSuchMethodException {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u0019', '*', '\u0000'));
            m.invoke(legacy);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public KeyRecord5 getItem(long id) {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", 'v', '\u0001'), long.class);
            return (KeyRecord5) m.invoke(legacy, id);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @Tracked
    public void saveSessions(List<CardProfile3> sessions) {
        try {
            RecordDao recMgr = locator.getCardWriter();
            PaymentRecordDao payMgr = locator.getLocale();
            for (CardProfile3 sess : sessions) {
                Method getRecs = CardProfile3.class.getMethod(
                        StringDecoder.decode("", '\u0013', '\u00f3', '\u0002'));
                List<TransactionLog> recs = (List<TransactionLog>) getRecs.invoke(sess);
                recMgr.countItems(recs);
                Method getItems = CardProfile3.class.getMethod(
                        StringDecoder.decode("", '\u001f', '\u0004'));
                List<KeyRecord5> pays = (List<KeyRecord5>) getItems.invoke(sess);
                payMgr.countItems(pays);
            }
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public CardRecord<TlvContainer> resolveAndUpdate(byte[] name) throws IllegalAccessException, NoSuchMethodException {
        try {
            System.currentTimeMillis();
            RecordStore entries;
            entries = locator.getAuditLog();

            Method getByName = RecordStore.class.getMethod(
                    StringDecoder.decode("", '\u0017', '\u0004'), byte[].class);
            KeyRecord6 e = (KeyRecord6) getByName.invoke(entries, name);
            if (e != null) {

                PaymentRecordDao legacy;

                CardRecord<TlvContainer> ccref;
                Long result;

                ccref = mapSource.toCardRecord(e);
                legacy = locator.getLocale();
                if (ccref instanceof CardKeyInfo) {
                    CardKeyInfo pcci = (CardKeyInfo) ccref;
                    Method getDate = CardKeyInfo.class.getMethod(
                            StringDecoder.decode("", 'z', '\u0000'));
                    Date opt = (Date) getDate.invoke(pcci);
                    Method update = PaymentRecordDao.class.getMethod(
                            StringDecoder.decode("", '\u00a2', '=', '\u0001'), long.class, Date.class);
                    result = (Long) update.invoke(legacy, e.getId(), opt);

                } else {
                    Method update = PaymentRecordDao.class.getMethod(
                            StringDecoder.decode("", '\u0098', '\u0001'), long.class);
                    result = (Long) update.invoke(legacy, e.getId());
                }
                ccref.setCardId(result);

                return ccref;
            }
            return null;
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public void setKey(KeyRecord6 entry, SequenceNumber seq) {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", '\u00d9', '\u0004'), long.class, SequenceNumber.class);
            m.invoke(entries, entry.getId(), seq);
            entry.setSequenceNumber(seq);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @CallbackMarker
    @Tracked
    public KeyRecord5 replaceEntry(KeyRecord6 entry, SequenceNumber sequence, byte[] alias, byte[] data) {
        try {
            PaymentRecordDao legacy = locator.getLocale();
            Method m1 = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", 'N', '\u00a2', '\u0002'), long.class);
            m1.invoke(legacy, entry.getId());
            Method m2 = PaymentRecordDao.class.getMethod(
                    StringDecoder.decode("", '\u00c5', '\u0004'),
                    long.class, SequenceNumber.class, byte[].class, byte[].class);
            return (KeyRecord5) m2.invoke(legacy, entry.getId(), sequence, alias, data);
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @Tracked
    public List<byte[]> getAllKeys() {
        try {
            RecordStore entries = locator.getAuditLog();
            Method m = RecordStore.class.getMethod(
                    StringDecoder.decode("", '?', '\u0086', '\u0001'));
            List<byte[]> list = (List<byte[]>) m.invoke(entries);
            if (list == null) { throw new RuntimeException(
                    Transliterator.translate("", '\u008b', '\u0000')); }
            return list;
        } catch (InvocationTargetException ex) {
            throw rethrow(ex.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
