package app.codec;

import com.syradex.mobile.seitc.api.ErrorCode;

import java.util.List;

public interface RecordDao extends ListCounter<TransactionLog> {
    int count();

    TransactionLog findById(long id) throws IllegalAccessException, NoSuchMethodException;

    List<TransactionLog> listByOwner(long ownerId) throws IllegalAccessException, NoSuchMethodException;

    int countByOwner(long ownerId);

    TransactionLog insert3(long ownerId, byte[] signature, KeyTableC response, byte[] token, long timestamp, SequenceNumber status, String message, ErrorCode errorCode) throws IllegalAccessException, NoSuchMethodException;

    int countBetween(long from, long to);

    List<TransactionLog> listRecent(long since) throws IllegalAccessException, NoSuchMethodException;

    void deleteByIds(List<KeyRecord5> list);
}
