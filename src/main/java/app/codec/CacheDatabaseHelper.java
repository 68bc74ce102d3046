/*
 * Migrates the database behind a DatabaseHelper to a new layout inside one transaction, encrypting
 * sensitive values with a KeyService along the way. migrateIfNeeded runs the migration only when a
 * probe query returns rows. runMigrations then builds the schema, copies rows from two source
 * queries into new tables (encrypting chosen columns), re-encrypts whole rows of two tables, and
 * finishes with view, index and table statements. Every step shares the one writable database and
 * transaction, so a failure in any step rolls all of them back. SQL text and column names all come
 * from Transliterator calls.
 */
package app.codec;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CacheDatabaseHelper {
    private static final String EMPTY = "";
    private DatabaseHelper helper;
    private KeyService cipher;

    /**
     * Private so that instances are only built through create, which rejects null dependencies.
     */
    private CacheDatabaseHelper(DatabaseHelper helper, KeyService cipher) {
        this.helper = helper;
        this.cipher = cipher;
    }

    /**
     * A null message stays null, so nullable text columns stay null. Otherwise the message's
     * platform-default-charset bytes are encrypted and passed through Hex.encodeHex, so a String
     * is stored.
     */
    private String encryptString(String message) {
        if (message == null) {
            return null;
        }
        return Hex.encodeHex(encryptBytes(message.getBytes()));
    }

    /**
     * Visits every row of the table named by tableName, appended to a fixed query prefix. Each
     * row's chosen columns are serialized, passed through hashData, encrypted, and written back to
     * a single column of that row. An empty table leaves moveToFirst false, so nothing is updated.
     */
    private void reencryptColumn(SQLiteDatabase sQLiteDatabase, String tableName, String[] columnNames) throws IllegalAccessException, NoSuchMethodException {
        String query = new StringBuilder(Transliterator.translate("", (char) 172, (char) 3)).append(tableName).toString();
        Cursor cursor = sQLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // The row id is read before the update because it is the only bind argument of the
                // update's where clause, which limits the write to the current row.
                int idx = cursor.getInt(cursor.getColumnIndex(Transliterator.translate("", (char) 20, (char) 3)));
                ContentValues contentValues = new ContentValues();
                contentValues.put(Transliterator.translate("", (char) 137, (char) 0), encryptBytes(decryptRow(cursor, columnNames)));
                sQLiteDatabase.update(tableName, contentValues, Transliterator.translate("", (char) 1, (char) 1), new String[]{String.valueOf(idx)});
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Serializes the given columns of the cursor's current row and returns the cipher's hashData
     * output for those bytes. The cursor must already be positioned on a row.
     */
    private byte[] decryptRow(Cursor cursor, String[] strArr) throws IllegalAccessException, NoSuchMethodException {
        return this.cipher.hashData(DatabaseHelper.serializeRow(cursor, strArr));
    }

    /**
     * Checks both dependencies before construction so the private methods can use them without
     * null checks.
     */
    public static CacheDatabaseHelper create(DatabaseHelper databaseHelper, KeyService cipher) {
        Checks.checkNotNull(databaseHelper);
        Checks.checkNotNull(cipher);
        return new CacheDatabaseHelper(databaseHelper, cipher);
    }

    /**
     * Passes null through so that SQL NULL blobs copy across as NULL rather than as encrypted
     * data.
     */
    private byte[] encryptBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        return this.cipher.encryptData(data);
    }

    /**
     * Copies each row of the source query into a target table as seven values. Two ints, two blobs
     * and two strings are copied unchanged, and only the third blob is encrypted. The row-level
     * re-encryption runs only after the copy cursor is closed.
     */
    public void migrateRecords(SQLiteDatabase sQLiteDatabase) throws IllegalAccessException, NoSuchMethodException {
        Cursor query = sQLiteDatabase.rawQuery(Transliterator.translate("", (char) 20, (char) 5), null);
        if (query.moveToFirst()) {
            do {
                int columnIndex = query.getInt(query.getColumnIndex(Transliterator.translateInterned("", (char) 252, (char) 191, (char) 1)));
                int columnIndex2 = query.getInt(query.getColumnIndex(Transliterator.translate("", (char) 51, (char) 2)));
                byte[] blob = query.getBlob(query.getColumnIndex(Transliterator.translate("", (char) 57, (char) 3)));
                byte[] blob2 = query.getBlob(query.getColumnIndex(Transliterator.translate("", (char) 171, (char) 0)));
                byte[] blob3 = query.getBlob(query.getColumnIndex(Transliterator.translateInterned("", (char) 32, (char) 240, (char) 0)));
                String string = query.getString(query.getColumnIndex(Transliterator.translateInterned("", (char) 203, '[', (char) 0)));
                String string2 = query.getString(query.getColumnIndex(Transliterator.translate("", (char) 30, (char) 0)));
                ContentValues contentValues = new ContentValues();
                contentValues.put(Transliterator.translateInterned("", (char) 207, '&', (char) 2), Integer.valueOf(columnIndex));
                contentValues.put(Transliterator.translateInterned("", '-', (char) 214, (char) 2), Integer.valueOf(columnIndex2));
                contentValues.put(Transliterator.translate("", 'o', (char) 5), blob);
                contentValues.put(Transliterator.translate("", (char) 164, (char) 4), blob2);
                // This is the only value that this method encrypts; the other six pass through
                // unchanged.
                contentValues.put(Transliterator.translate("", (char) 45, (char) 0), encryptBytes(blob3));
                contentValues.put(Transliterator.translate("", (char) 209, (char) 5), string);
                contentValues.put(Transliterator.translate("", (char) 93, (char) 0), string2);
                sQLiteDatabase.insert(Transliterator.translate("", (char) 53, (char) 5), null, contentValues);
            } while (query.moveToNext());
        }
        query.close();
        reencryptColumn(sQLiteDatabase, Transliterator.translateInterned("", (char) 12, 'q', (char) 1), PrimaryColumns.COLUMNS);
    }

    /**
     * Runs four statements in this order, as the last step of runMigrations.
     */
    public void createTables(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(Transliterator.translate("", (char) 118, (char) 1));
        sQLiteDatabase.execSQL(Transliterator.translate("", (char) 50, (char) 3));
        sQLiteDatabase.execSQL(Transliterator.translate("", 'B', (char) 4));
        sQLiteDatabase.execSQL(Transliterator.translateInterned("", (char) 166, (char) 156, (char) 0));
    }

    /**
     * The order matters: createSchema must build the tables before rows are copied into them, and
     * view, index and table statements come last. setTransactionSuccessful is reached only if all
     * six steps return, and the finally block then commits. If any step throws, the block ends the
     * transaction without that mark, so nothing is kept.
     */
    public void runMigrations() throws IllegalAccessException, NoSuchMethodException {
        String unused = EMPTY;
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            createSchema(writableDatabase);
            migrateSecondaryRecords(writableDatabase);
            migrateRecords(writableDatabase);
            createView(writableDatabase);
            createIndex(writableDatabase);
            createTables(writableDatabase);
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Returns true only when the probe query gives a non-null cursor with at least one row. The
     * cursor is closed on both outcomes.
     */
    public boolean needsMigration() {
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        Cursor rawQuery = writableDatabase.rawQuery(Transliterator.translate("", (char) 128, (char) 5), null);
        if (rawQuery != null) {
            if (rawQuery.getCount() > 0) {
                rawQuery.close();
                return true;
            }
            rawQuery.close();
        }
        return false;
    }

    /**
     * Copies each source row into a target table as nine values. Three string values are encrypted
     * with encryptString, and the rest are copied as read. Row-level re-encryption with
     * SecondaryColumns.COLUMNS follows once the cursor is closed.
     */
    public void migrateSecondaryRecords(SQLiteDatabase sQLiteDatabase) throws IllegalAccessException, NoSuchMethodException {
        Cursor rawQuery = sQLiteDatabase.rawQuery(Transliterator.translateInterned("", (char) 241, (char) 15, (char) 0), null);
        if (rawQuery.moveToFirst()) {
            do {
                int columnIndex = rawQuery.getInt(rawQuery.getColumnIndex(Transliterator.translateInterned("", (char) 19, (char) 243, (char) 2)));
                byte[] blob = rawQuery.getBlob(rawQuery.getColumnIndex(Transliterator.translate("", (char) 31, (char) 4)));
                String string = rawQuery.getString(rawQuery.getColumnIndex(Transliterator.translateInterned("", (char) 25, '*', (char) 0)));
                byte[] blob2 = rawQuery.getBlob(rawQuery.getColumnIndex(Transliterator.translate("", 'i', (char) 0)));
                String string2 = rawQuery.getString(rawQuery.getColumnIndex(Transliterator.translateInterned("", 's', (char) 230, (char) 3)));
                byte[] blob3 = rawQuery.getBlob(rawQuery.getColumnIndex(Transliterator.translateInterned("", 'L', (char) 134, (char) 1)));
                String string3 = rawQuery.getString(rawQuery.getColumnIndex(Transliterator.translate("", '@', (char) 2)));
                int columnIndex2 = rawQuery.getInt(rawQuery.getColumnIndex(Transliterator.translateInterned("", (char) 218, (char) 178, (char) 3)));
                String string4 = rawQuery.getString(rawQuery.getColumnIndex(Transliterator.translate("", (char) 20, (char) 1)));
                ContentValues contentValues = new ContentValues();
                contentValues.put(Transliterator.translate("", (char) 19, (char) 5), Integer.valueOf(columnIndex));
                contentValues.put(Transliterator.translateInterned("", (char) 16, (char) 139, (char) 1), blob);
                contentValues.put(Transliterator.translate("", ')', (char) 2), string);
                contentValues.put(Transliterator.translateInterned("", (char) 220, (char) 148, (char) 2), blob2);
                contentValues.put(Transliterator.translateInterned("", 'Q', 'M', (char) 0), encryptString(string2));
                contentValues.put(Transliterator.translateInterned("", '.', (char) 189, (char) 1), blob3);
                contentValues.put(Transliterator.translate("", (char) 173, (char) 4), encryptString(string3));
                // The int is turned into text before encryption. For example, 42 becomes "42",
                // which is then encrypted and hex-encoded, so this value is never null.
                contentValues.put(Transliterator.translateInterned("", '?', (char) 197, (char) 0), encryptString(String.valueOf(columnIndex2)));
                contentValues.put(Transliterator.translateInterned("", (char) 169, 'A', (char) 3), string4);
                sQLiteDatabase.insert(Transliterator.translateInterned("", '{', (char) 247, (char) 1), null, contentValues);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        reencryptColumn(sQLiteDatabase, Transliterator.translate("", (char) 163, (char) 3), SecondaryColumns.COLUMNS);
    }

    public void createIndex(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(Transliterator.translate("", (char) 228, (char) 2));
    }

    /**
     * Delegates to the helper's onCreate so the migration builds the same base tables as a fresh
     * install.
     */
    public void createSchema(SQLiteDatabase sQLiteDatabase) {
        this.helper.onCreate(sQLiteDatabase);
    }

    /**
     * Entry point: the transaction is opened only when needsMigration finds rows.
     */
    public void migrateIfNeeded() throws IllegalAccessException, NoSuchMethodException {
        if (needsMigration()) {
            runMigrations();
        }
    }

    public void createView(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(Transliterator.translate("", (char) 206, (char) 4));
    }
}
