package app.codec;

import android.content.ContentValues;
import android.database.Cursor;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import app.lookup.StringDecoder;

public class RecordDao2 extends BaseRecordDao<ConverterBase> implements RecordSource {
    private static final String TAG = RecordSource.class.getSimpleName();

    private static final String[] columns2 = {Transliterator.translateInterned("", '@', '\u009e', '\u0003'), Transliterator.translate("", '\u00f7', '\u0001'), Transliterator.translate("", ')', '\u0005'), Transliterator.translate("", 'U', '\u0003'), Transliterator.translateInterned("", 'i', '!', '\u0001'), Transliterator.translate("", '_', '\0')};
    public RecordDao2(TransactionManager transactionManager, KeyService KeyService) {
        super(transactionManager, KeyService, Transliterator.translate("", '~', '\u0004'), columns2);
    }

    // Reads up to limit row ids for the given id and deletes those rows
    private int loadIds(long id, int limit) {
        try (Cursor cursor = getDatabase().query(Transliterator.translateInterned("", '\u008f', '\u00ef', '\u0003'), columns2, Transliterator.translate("", '\n', '\u0004'), new String[]{String.valueOf(id)}, null, null, Transliterator.translateInterned("", '\u0014', '\u0019', '\u0001'), String.valueOf(limit))) {
            int columnIndex = cursor.getColumnIndex(Transliterator.translate("", '\u00d1', '\u0004'));
            String[] ids = new String[limit];
            int index = 0;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ids[index] = String.valueOf(cursor.getLong(columnIndex));
                cursor.moveToNext();
                index++;
            }
            return deleteWhere(String.format(Transliterator.translateInterned("", '\u0092', ')', '\0'), DatabaseHelper.makePlaceholders(limit)), ids);
        }
    }

    public ConverterBase toRecord(Cursor cursor) {
        ConverterBase record2 = new ConverterBase();
        fillFromCursor(cursor, record2);
        int columnIndex = cursor.getColumnIndex(Transliterator.translateInterned("", '\u008a', '\u000f', '\u0003'));
        int columnIndex2 = cursor.getColumnIndex(Transliterator.translate("", '\u00a9', '\u0002'));
        int columnIndex3 = cursor.getColumnIndex(Transliterator.translate("", 'E', '\u0002'));
        int columnIndex4 = cursor.getColumnIndex(Transliterator.translate("", 'P', '\u0003'));
        record2.setAmount(encrypt(cursor.getBlob(columnIndex3)));
        record2.setCurrencyCode(encrypt(cursor.getBlob(columnIndex4)));
        record2.setId(cursor.getLong(columnIndex));
        record2.setTimestamp(DateUtil.parse(cursor.getString(columnIndex2)));
        return record2;
    }

    // Deletes rows for the id so that fewer than maxCount remain
    @Override
    public int findIndex(long id, int maxCount) {
        String tag = TAG;
        Object[] args = {Long.valueOf(id), Integer.valueOf(maxCount)};
        try (Cursor cursor = getDatabase().query(Transliterator.translate("", '\u009b', '\u0003'), columns2, Transliterator.translateInterned("", '\u0091', '\u000e', '\u0001'), new String[]{String.valueOf(id)}, null, null, null, null)) {
            int deleted;
            int excess = (-maxCount) + 1 + cursor.getCount();
            if (excess > 0) {
                deleted = loadIds(id, excess);
            } else {
                deleted = 0;
            }
            return deleted;
        }
    }

    @Override
    public List<ConverterBase> loadByKey(long id) throws IllegalAccessException, NoSuchMethodException {
        String tag = TAG;
        Object[] args = {Long.valueOf(id)};
        return query2(Transliterator.translate("", '\u009f', '\u0004'), new String[]{Long.toString(id)}, null, null, Transliterator.translate("", '\u00b1', '\u0004'));
    }

    @Override
    public ConverterBase createFromCursor(Cursor cursor) {
        return toRecord(cursor);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Transliterator.translate("", '|', '\u0004'), Transliterator.translateInterned("", 'R', '\u00f8', '\u0001'));
        contentValues.put(Transliterator.translateInterned("", '0', '\u001f', '\0'), RandomText.nextText(10));
        contentValues.put(Transliterator.translateInterned("", '6', '\u00f7', '\u0002'), RandomText.nextText(10));
        return contentValues;
    }

    @Override
    public long appendEntry(long id, com.syradex.mobile.seitc.api.payment.TransactionRecord record) throws IllegalAccessException, NoSuchMethodException {
        String tag = TAG;
        Object[] args = {Long.valueOf(id), record};
        ContentValues contentValues = new ContentValues();
        contentValues.put(Transliterator.translate("", '\u00fe', '\u0003'), Long.toString(id));
        String dateColumn = Transliterator.translateInterned("", '\u0092', 'F', '\u0001');
        Method method = com.syradex.mobile.seitc.api.payment.TransactionRecord.class.getMethod(StringDecoder.decode("", ' ', '\u0002'));
        Object[] dateArgs = new Object[0];
        Object date;
        try {
            date = method.invoke(record, dateArgs);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        }
        contentValues.put(dateColumn, DateUtil.format((Date) date));
        String firstBlobColumn = Transliterator.translate("", '\u00e9', '\u0003');
        Method method2 = com.syradex.mobile.seitc.api.payment.TransactionRecord.class.getMethod(StringDecoder.decode("", 'd', '\u0003'));
        Object[] firstBlobArgs = new Object[0];
        Object firstBlob;
        try {
            firstBlob = method2.invoke(record, firstBlobArgs);
        } catch (InvocationTargetException e2) {
            throw sneakyThrow(e2.getCause());
        }
        contentValues.put(firstBlobColumn, encryptBytes((byte[]) firstBlob));
        String secondBlobColumn = Transliterator.translate("", '}', '\u0005');
        Method method3 = com.syradex.mobile.seitc.api.payment.TransactionRecord.class.getMethod(StringDecoder.decodeExtended("", '\u0015', '\u00fc', '\u0001'));
        Object[] secondBlobArgs = new Object[0];
        Object secondBlob;
        try {
            secondBlob = method3.invoke(record, secondBlobArgs);
        } catch (InvocationTargetException e3) {
            throw sneakyThrow(e3.getCause());
        }
        contentValues.put(secondBlobColumn, encryptBytes((byte[]) secondBlob));
        return insert2(contentValues);
    }

    @Override
    public int countRows(long id) {
        String tag = TAG;
        Object[] args = {Long.valueOf(id)};
        return deleteWhere(Transliterator.translateInterned("", '\u0091', 'U', '\u0003'), new String[]{String.valueOf(id)});
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
