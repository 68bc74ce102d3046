package app.codec;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseRecordDao<T extends Entity> implements ListCounter<T> {

    public final String tableName;
    public final String[] columns;
    public final KeyService cipher;
    private final TransactionManager databaseProvider;

    public BaseRecordDao(TransactionManager databaseProvider, KeyService cipher, String tableName, String[] columns) {
        this.databaseProvider = databaseProvider;
        this.cipher = cipher;
        this.tableName = tableName;
        this.columns = columns;
    }

    private static final String EMPTY_STRING = "";

    @Override
    public int countItems(List<T> items) {
        if (items == null || items.size() == 0) return 0;

        String[] ids = toIdStrings(items);
        String query = Transliterator.translate(EMPTY_STRING, '\u00a3', '\u0005') + DatabaseHelper.makePlaceholders(ids.length) + Transliterator.translateInterned(EMPTY_STRING, 'f', '\u00a8', '\0');
        return deleteWhere(query, ids);
    }

    public static String[] toIdStrings(List<? extends Entity> items) {
        String[] result = new String[items.size()];
        int i = 0;
        for (Entity item : items) {
            result[i++] = String.valueOf(item.getId());
        }
        return result;
    }

    public abstract T createFromCursor(Cursor cursor);

    public byte[] encrypt(byte[] plainData) {
        return plainData == null ? null : cipher.decryptData(plainData);
    }

    public String encryptToHex(String plainText) {
        return plainText == null ? null : Hex.encodeHex(encryptBytes(plainText.getBytes()));
    }

    public String decryptFromHex(String hex) {
        return hex == null
                ? null
                : new String(encrypt(Hex.decodeHexString(hex)));
    }

    public SQLiteDatabase getDatabase() {
        return databaseProvider.getWritableDatabase();
    }

    public boolean exists(String selection, String[] args, String groupBy, String having, String orderBy) {
        Cursor cursor = getDatabase().query(tableName, columns, selection, args, groupBy, having, orderBy, Transliterator.translate(EMPTY_STRING, '9', '\u0003'));
        try {
            return cursor.moveToFirst();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public int updateMatching(ContentValues values, String selection, String[] args) throws IllegalAccessException,
            NoSuchMethodException {
        SQLiteDatabase db = getDatabase();
        Cursor cursor = db.query(tableName, new String[]{Transliterator.translate(EMPTY_STRING, '\u0092', '\u0002')}, selection, args, null, null, null);
        try {
            cursor.moveToFirst();
            int totalUpdated = 0;
            while (!cursor.isAfterLast()) {
                long id = cursor.getLong(cursor.getColumnIndex(Transliterator.translate(EMPTY_STRING, '*', '\u0001')));
                String[] ids = {Long.toString(id)};
                int recordsAffected = db.update(tableName, values, Transliterator.translate(EMPTY_STRING, 'S', '\u0004'), ids);
                totalUpdated += recordsAffected;
                reencryptById(id);
                cursor.moveToNext();
            }
            return totalUpdated;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public int updateById(long id, ContentValues values) throws IllegalAccessException, NoSuchMethodException {
        return updateMatching(values, Transliterator.translateInterned(EMPTY_STRING, '\u00e4', '\u00e0', '\0'), new String[]{Long.toString(id)});
    }

    public byte[] encryptBytes(byte[] data) {
        return data == null ? null : cipher.encryptData(data);
    }

    public int deleteWhere(String where, String[] whereArgs) {
        updateWhere(where, whereArgs);
        return getDatabase().delete(tableName, where, whereArgs);
    }

    public void fillFromCursor(Cursor cursor, T entity) {
        long id = cursor.getLong(cursor.getColumnIndex(Transliterator.translate(EMPTY_STRING, '\u0089', '\u0001')));
        entity.setId(id);
    }

    public long insert2(ContentValues values) throws IllegalAccessException, NoSuchMethodException {
        long id = getDatabase().insert(tableName, null, values);
        reencryptById(id);
        return id;
    }

    // Overwrites one column of the matching rows with 16 random bytes before they are deleted.
    private void updateWhere(String where, String[] whereArgs) {
        ContentValues values = toContentValues();
        values.put(Transliterator.translateInterned(EMPTY_STRING, '{', 'Z', '\u0002'), cipher.newBytes(16));
        getDatabase().update(tableName, values, where, whereArgs);
    }

    public abstract ContentValues toContentValues();

    public T findFirst(String selection, String[] args, String groupBy, String having, String orderBy)
            throws IllegalAccessException, NoSuchMethodException {
        Cursor cursor = getDatabase().query(tableName, columns, selection, args, groupBy, having, orderBy, Transliterator.translateInterned(EMPTY_STRING, '`', '\u00ce', '\u0001'));
        try {
            return cursor.moveToFirst() ? readRow(cursor) : null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public List<T> query2(String selection, String[] args, String groupBy, String having, String orderBy)
            throws IllegalAccessException, NoSuchMethodException {
        Cursor cursor = getDatabase().query(tableName, columns, selection, args, groupBy, having, orderBy);
        try {
            return readAll(cursor);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    private byte[] readDecryptedBlob(Cursor cursor) throws IllegalAccessException, NoSuchMethodException {
        byte[] plaintext = DatabaseHelper.serializeRow(cursor, columns);
        return cipher.hashData(plaintext);
    }

    // Compares the row's serialized columns with its stored blob column.
    public void verifyBlob(Cursor cursor) throws IllegalAccessException, NoSuchMethodException {
        byte[] decryptedBlob = readDecryptedBlob(cursor);
        byte[] blob = encrypt(cursor.getBlob(cursor.getColumnIndex(Transliterator.translateInterned(EMPTY_STRING, '\u00e4', '<', '\u0001'))));
        if (!Arrays.equals(decryptedBlob, blob))
            throw new ActivationRuntimeException();
    }

    public final T readRow(Cursor cursor) throws IllegalAccessException, NoSuchMethodException {
        verifyBlob(cursor);
        T record = createFromCursor(cursor);
        return record;
    }

    public void reencryptById(long id) throws IllegalAccessException, NoSuchMethodException {
        Cursor cursor = getDatabase().query(tableName, columns, Transliterator.translateInterned(EMPTY_STRING, '\u00a8', 'x', '\u0002'), new String[]{Long.toString(id)}, null, null, null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                byte[] decrypted = readDecryptedBlob(cursor);
                updateBlob(cursor.getLong(cursor.getColumnIndex(Transliterator.translateInterned(EMPTY_STRING, '\u00b7', '\u00ac', '\u0002'))), decrypted);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public void updateBlob(long id, byte[] bytes) {
        ContentValues values = new ContentValues();
        values.put(Transliterator.translate(EMPTY_STRING, 'h', '\u0003'), encryptBytes(bytes));
        getDatabase().update(tableName, values, Transliterator.translate(EMPTY_STRING, '\u009e', '\0'), new String[]{String.valueOf(id)});
    }

    public Long findFirstId(String selection, String[] args, String groupBy, String having, String orderBy) {
        Cursor cursor = getDatabase().query(tableName, columns, selection, args, groupBy, having, orderBy, Transliterator.translateInterned(EMPTY_STRING, 'Z', '\u0086', '\u0002'));
        try {
            return cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex(Transliterator.translateInterned(EMPTY_STRING, 's', '{', '\u0001'))) : null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    private List<T> readAll(Cursor cursor) throws IllegalAccessException, NoSuchMethodException {
        List<T> results = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            results.add(readRow(cursor));
            cursor.moveToNext();
        }
        return results;
    }

    public String getTableName() {
        return tableName;
    }
}
