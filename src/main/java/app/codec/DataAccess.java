package app.codec;

import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.payment.CardKeyInfo;
import com.syradex.mobile.seitc.api.payment.TransactionRecord;

import java.util.Date;
import java.util.List;

/**
 * The SDK's stored cards, their payment keys and transaction logs.
 */
public interface DataAccess {
    List<KeyRecord6> loadAll();

    KeyRecord5 storeEntry(KeyRecord6 entry, SequenceNumber sequence, byte[] alias, byte[] data);

    KeyRecord5 storeEntryAlt(KeyRecord6 entry, SequenceNumber sequence, byte[] alias, byte[] data);

    void removeByBytes(byte[] name) throws IllegalAccessException, NoSuchMethodException;

    void purgeEntry(KeyRecord6 entry);

    KeyRecord5 getRecord(long groupId) throws IllegalAccessException, NoSuchMethodException;

    void markActive(byte[] alias);

    List<ConverterBase> fetchChildren(byte[] name);

    void updateName(long entryId, String value);

    TransactionLog insertFullRecord(long groupRef, byte[] ref, KeyTableC kind, byte[] payData, long profileId, SequenceNumber seq, String alias, ErrorCode pairCode) throws IllegalAccessException, NoSuchMethodException;

    List<CardProfile3> getAllSessions() throws IllegalAccessException, NoSuchMethodException;

    int getCount(long groupId) throws IllegalAccessException, NoSuchMethodException;

    List<KeyRecord5> getAllItems() throws IllegalAccessException, NoSuchMethodException;

    KeyRecord5 takeById(long itemId);

    void deleteItem(long itemId) throws IllegalAccessException, NoSuchMethodException;

    int countBetween(long fromRef, long toRef);

    void deleteEntry(KeyRecord6 entry) throws IllegalAccessException, NoSuchMethodException;

    CardRecord<TlvContainer> resolveEntry(byte[] name);

    void updateBlob(long entryId, byte[] blob);

    void updateSetting(long entryId, TransactionRecord setting) throws IllegalAccessException, NoSuchMethodException;

    KeyRecord6 findEntry(byte[] name);

    List<KeyRecord5> listItems(long eid) throws IllegalAccessException, NoSuchMethodException;

    List<KeyRecord5> listItemsFor(KeyRecord6 entry) throws IllegalAccessException, NoSuchMethodException;

    KeyRecord5 createItemFrom(CardKeyInfo otherPayGroup);

    void removeWithItems(KeyRecord6 kid);

    ProtocolType parseResult(byte[] data) throws IllegalAccessException, NoSuchMethodException;

    void markInactive(byte[] blob);

    TransactionLog getRecordFor(KeyRecord5 entItem);

    void setOwner(KeyRecord6 entry, SequenceNumber2 status);

    KeyRecord6 createEntry(byte[] blob, byte[] name, String metadata);

    CardProfile3 buildSession(KeyRecord6 entry) throws IllegalAccessException, NoSuchMethodException;

    int countSince(long groupId, Date from) throws IllegalAccessException, NoSuchMethodException;

    List<TransactionLog> listRecords(long p) throws IllegalAccessException, NoSuchMethodException;

    void syncAll() throws IllegalAccessException, NoSuchMethodException;

    void clearAll() throws IllegalAccessException, NoSuchMethodException;

    KeyRecord5 getItem(long id);

    void saveSessions(List<CardProfile3> sessions);

    CardRecord<TlvContainer> resolveAndUpdate(byte[] name) throws IllegalAccessException, NoSuchMethodException;

    void setKey(KeyRecord6 entry, SequenceNumber seq);

    KeyRecord5 replaceEntry(KeyRecord6 entry, SequenceNumber sequence, byte[] alias, byte[] data);

    List<byte[]> getAllKeys();
}
