package app.codec;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Opens the SDK's database. The tables are made by the stores that own them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS payment_keys (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "card_id INTEGER NOT NULL, key_info BLOB, secret BLOB, public_data BLOB, "
                + "start_date INTEGER, end_date INTEGER, synced INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cards (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "label TEXT, name BLOB, record BLOB, sequence BLOB, owner BLOB, primary_card INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** "?,?,?" for count values, for an IN (...) clause. */
    public static String makePlaceholders(int count) {
        StringBuilder sb = new StringBuilder(count * 2);
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /** The values of the given columns of the current row, one after the other. */
    public static byte[] serializeRow(Cursor cursor, String[] columns) throws IllegalAccessException, NoSuchMethodException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String column : columns) {
            int index = cursor.getColumnIndex(column);
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            byte[] value = cursor.getType(index) == Cursor.FIELD_TYPE_BLOB
                    ? cursor.getBlob(index) : cursor.getString(index).getBytes(Charset.forName("UTF-8"));
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }
}
