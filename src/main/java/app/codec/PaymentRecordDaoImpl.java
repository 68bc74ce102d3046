package app.codec;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The payment keys of the cards, one row each in payment_keys; the secret and the public data
 * are stored encrypted by the {@link KeyService}.
 */
public class PaymentRecordDaoImpl extends BaseRecordDao<KeyRecord5> implements PaymentRecordDao {
    private static final String TABLE = "payment_keys";
    private static final String[] COLUMNS = {"_id", "card_id", "key_info", "secret", "public_data", "start_date", "end_date", "synced"};

    public PaymentRecordDaoImpl(TransactionManager transactionManager, KeyService keyService) {
        super(transactionManager, keyService, TABLE, COLUMNS);
    }

    @Override
    public KeyRecord5 createFromCursor(Cursor cursor) {
        KeyRecord5 record = new KeyRecord5();
        record.setId(cursor.getLong(0));
        record.setCounter(cursor.getLong(0));
        byte[] keyInfo = cursor.getBlob(2);
        record.setKeyInfo(keyInfo == null ? null : new SequenceNumber(keyInfo));
        record.setSecret(encrypt(cursor.getBlob(3)));
        record.setPublicData(encrypt(cursor.getBlob(4)));
        record.setStartDate(cursor.isNull(5) ? null : new Date(cursor.getLong(5)));
        record.setEndDate(cursor.isNull(6) ? null : new Date(cursor.getLong(6)));
        return record;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("secret", cipher.newBytes(16));
        values.put("public_data", cipher.newBytes(16));
        return values;
    }

    private List<KeyRecord5> list(String selection, String[] args, String orderBy, String limit) {
        Cursor cursor = getDatabase().query(TABLE, COLUMNS, selection, args, null, null, orderBy, limit);
        try {
            List<KeyRecord5> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(createFromCursor(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private KeyRecord5 first(String selection, String[] args, String orderBy) {
        List<KeyRecord5> found = list(selection, args, orderBy, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    private static String[] args(Object... values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }

    /** Overwrites the secret columns of the matching rows, then deletes them. */
    private int wipeAndDelete(String where, String[] whereArgs) {
        getDatabase().update(TABLE, toContentValues(), where, whereArgs);
        return getDatabase().delete(TABLE, where, whereArgs);
    }

    @Override
    public int countItems(List<KeyRecord5> items) {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(items.get(i).getEntityId());
        }
        return wipeAndDelete("_id IN (" + DatabaseHelper.makePlaceholders(ids.length) + ")", ids);
    }

    @Override
    public KeyRecord5 findByDate(long accountId, Date date) {
        return first("card_id = ? AND start_date <= ? AND (end_date IS NULL OR end_date > ?)",
                args(accountId, date.getTime(), date.getTime()), "_id");
    }

    @Override
    public Long findLatestId(long accountId) {
        KeyRecord5 latest = first("card_id = ?", args(accountId), "_id DESC");
        return latest == null ? null : latest.getEntityId();
    }

    @Override
    public void markSynced(long id) {
        ContentValues values = new ContentValues();
        values.put("synced", 1);
        getDatabase().update(TABLE, values, "_id = ?", args(id));
    }

    @Override
    public List<KeyRecord5> findAll() {
        return list(null, null, "_id", null);
    }

    @Override
    public KeyRecord5 findById(long id) {
        return first("_id = ?", args(id), null);
    }

    @Override
    public List<KeyRecord5> findByAccount(long accountId) {
        return list("card_id = ?", args(accountId), "_id", null);
    }

    private ContentValues row(SequenceNumber record, byte[] payload, byte[] signature) {
        ContentValues values = new ContentValues();
        values.put("key_info", record == null ? null : record.getBytes2());
        values.put("secret", encryptBytes(payload));
        values.put("public_data", encryptBytes(signature));
        return values;
    }

    @Override
    public KeyRecord5 update(long id, SequenceNumber record, byte[] payload, byte[] signature) {
        getDatabase().update(TABLE, row(record, payload, signature), "_id = ?", args(id));
        return findById(id);
    }

    @Override
    public List<KeyRecord5> findPending(long accountId) {
        return list("card_id = ? AND synced = 0", args(accountId), "_id", null);
    }

    @Override
    public void clearAll() {
        wipeAndDelete(null, null);
    }

    @Override
    public KeyRecord5 findFirst(long accountId) {
        return first("card_id = ?", args(accountId), "_id");
    }

    @Override
    public void purge(long id) {
        wipeAndDelete("_id = ?", args(id));
    }

    @Override
    public void deleteOlderThan(long accountId, Date timestamp) {
        wipeAndDelete("card_id = ? AND end_date < ?", args(accountId, timestamp.getTime()));
    }

    @Override
    public KeyRecord5 insert(long accountId, SequenceNumber record, byte[] payload, byte[] signature) {
        ContentValues values = row(record, payload, signature);
        values.put("card_id", accountId);
        values.put("start_date", System.currentTimeMillis());
        return findById(getDatabase().insert(TABLE, null, values));
    }

    @Override
    public List<KeyRecord5> findUnsynced() {
        return list("synced = 0", null, "_id", null);
    }

    @Override
    public Long findIdAt(long accountId, Date timestamp) {
        KeyRecord5 found = findByDate(accountId, timestamp);
        return found == null ? null : found.getEntityId();
    }

    @Override
    public int countSince(long accountId, Date date) {
        return list("card_id = ? AND start_date >= ?", args(accountId, date.getTime()), null, null).size();
    }

    @Override
    public int countByAccount(long accountId) {
        return findByAccount(accountId).size();
    }

    /** Drops the keys whose validity has ended. */
    @Override
    public void compact() {
        wipeAndDelete("end_date < ?", args(System.currentTimeMillis()));
    }

    @Override
    public void delete(long id) {
        purge(id);
    }
}
