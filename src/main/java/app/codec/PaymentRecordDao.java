package app.codec;

import java.util.Date;
import java.util.List;

public interface PaymentRecordDao extends ListCounter<KeyRecord5> {

    KeyRecord5 findByDate(long accountId, Date date) throws IllegalAccessException, NoSuchMethodException;

    Long findLatestId(long accountId);

    void markSynced(long id);

    List<KeyRecord5> findAll() throws IllegalAccessException, NoSuchMethodException;

    KeyRecord5 findById(long id) throws IllegalAccessException, NoSuchMethodException;

    List<KeyRecord5> findByAccount(long accountId) throws IllegalAccessException, NoSuchMethodException;

    KeyRecord5 update(long id, SequenceNumber record,
                      byte[] payload, byte[] signature) throws IllegalAccessException, NoSuchMethodException;

    List<KeyRecord5> findPending(long accountId) throws IllegalAccessException, NoSuchMethodException;

    void clearAll();

    KeyRecord5 findFirst(long accountId) throws IllegalAccessException, NoSuchMethodException;

    void purge(long id) throws IllegalAccessException, NoSuchMethodException;

    void deleteOlderThan(long accountId, Date timestamp) throws IllegalAccessException, NoSuchMethodException;

    KeyRecord5 insert(long accountId, SequenceNumber record,
                      byte[] payload, byte[] signature) throws IllegalAccessException, NoSuchMethodException;

    List<KeyRecord5> findUnsynced() throws IllegalAccessException, NoSuchMethodException;

    Long findIdAt(long accountId, Date timestamp);

    int countSince(long accountId, Date date);

    int countByAccount(long accountId);

    void compact();

    void delete(long id);
}
