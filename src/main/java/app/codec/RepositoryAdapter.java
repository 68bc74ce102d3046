package app.codec;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The card profiles, one row each in cards; name and profile bytes are stored encrypted
 * by the {@link KeyService}.
 */
public class RepositoryAdapter extends BaseRecordDao<KeyRecord6> implements RecordStore {
    private static final String TABLE = "cards";
    private static final String[] COLUMNS = {"_id", "label", "name", "record", "sequence", "owner", "primary_card"};

    public RepositoryAdapter(TransactionManager transactionManager, KeyService keyService) {
        super(transactionManager, keyService, TABLE, COLUMNS);
    }

    @Override
    public KeyRecord6 createFromCursor(Cursor cursor) {
        KeyRecord6 record = new KeyRecord6();
        record.setId(cursor.getLong(0));
        record.setLabel(cursor.getString(1));
        record.setBytes(encrypt(cursor.getBlob(2)));
        record.setRecordBytes(encrypt(cursor.getBlob(3)));
        byte[] sequence = cursor.getBlob(4);
        record.setSequenceNumber(sequence == null ? null : new SequenceNumber(sequence));
        byte[] owner = cursor.getBlob(5);
        record.setOwner(owner == null ? null : new SequenceNumber2(owner));
        record.setPrimary(cursor.getInt(6) != 0);
        return record;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("name", cipher.newBytes(16));
        values.put("record", cipher.newBytes(16));
        return values;
    }

    private List<KeyRecord6> list(String selection, String[] args) {
        Cursor cursor = getDatabase().query(TABLE, COLUMNS, selection, args, null, null, "_id");
        try {
            List<KeyRecord6> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(createFromCursor(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private void set(long pid, ContentValues values) {
        getDatabase().update(TABLE, values, "_id = ?", new String[]{String.valueOf(pid)});
    }

    @Override
    public int countItems(List<KeyRecord6> items) {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(items.get(i).getId());
        }
        String where = "_id IN (" + DatabaseHelper.makePlaceholders(ids.length) + ")";
        getDatabase().update(TABLE, toContentValues(), where, ids);
        return getDatabase().delete(TABLE, where, ids);
    }

    @Override
    public List<KeyRecord6> listRecords() {
        return list(null, null);
    }

    /** The card whose (decrypted) name is the given serial number, or null. */
    @Override
    public KeyRecord6 findRecord(byte[] serialNumber) {
        for (KeyRecord6 record : listRecords()) {
            if (java.util.Arrays.equals(record.getBytes(), serialNumber)) {
                return record;
            }
        }
        return null;
    }

    @Override
    public void putEntry(long pid, SequenceNumber2 seqNumber) {
        ContentValues values = new ContentValues();
        values.put("owner", seqNumber == null ? null : seqNumber.getBytes2());
        set(pid, values);
    }

    @Override
    public void setName(long pid, String value) {
        ContentValues values = new ContentValues();
        values.put("label", value);
        set(pid, values);
    }

    @Override
    public void setEnabled(long pid, boolean value) {
        ContentValues values = new ContentValues();
        values.put("primary_card", value ? 1 : 0);
        set(pid, values);
    }

    @Override
    public void removeRecord(KeyRecord6 keyRecord) {
        countItems(java.util.Collections.singletonList(keyRecord));
    }

    @Override
    public void writeBlock(long pid, byte[] keyBlock) {
        ContentValues values = new ContentValues();
        values.put("record", encryptBytes(keyBlock));
        set(pid, values);
    }

    @Override
    public KeyRecord6 createRecord(byte[] keyInfo, byte[] kmcInfo, String profileId) {
        ContentValues values = new ContentValues();
        values.put("name", encryptBytes(keyInfo));
        values.put("record", encryptBytes(kmcInfo));
        values.put("label", profileId);
        long id = getDatabase().insert(TABLE, null, values);
        List<KeyRecord6> created = list("_id = ?", new String[]{String.valueOf(id)});
        return created.isEmpty() ? null : created.get(0);
    }

    @Override
    public List<byte[]> readBlocks() {
        List<byte[]> names = new ArrayList<>();
        for (KeyRecord6 record : listRecords()) {
            names.add(record.getBytes());
        }
        return names;
    }

    @Override
    public void setInfo(long pid, SequenceNumber kcInfo) {
        ContentValues values = new ContentValues();
        values.put("sequence", kcInfo == null ? null : kcInfo.getBytes2());
        set(pid, values);
    }
}
