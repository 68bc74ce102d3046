package app.codec;

import android.content.ContentValues;
import android.database.Cursor;

import com.syradex.mobile.seitc.api.ErrorCode;

import app.lookup.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class TransactionDao extends BaseRecordDao<TransactionLog> implements RecordDao {

   private static final String TAG = RecordDao.class.getSimpleName();

   private static final String[] COLUMNS = {
           Transliterator.translate("", '\u00c5', '\u0004'),
           Transliterator.translate("", '^', '\u0004'),
           Transliterator.translate("", '\u00d9', '\u0004'),
           Transliterator.translate("", '\u001f', '\u0003'),
           Transliterator.translate("", '\u00bc', '\0'),
           Transliterator.translate("", 'C', '\0'),
           Transliterator.translate("", '\u00da', '\u0002'),
           Transliterator.translate("", 'S', '\u0005'),
           Transliterator.translate("", 'z', '\u0004'),
           Transliterator.translateInterned("", '\u0014', 'i', '\u0001'),
           Transliterator.translateInterned("", '\u00c8', '\u0004', '\u0003')
   };

   public TransactionDao(TransactionManager transactionManager, KeyService keyService) {
      super(transactionManager, keyService, Transliterator.translate("", '!', '\u0003'), COLUMNS);
   }

   @Override
   public int count() {
      return this.deleteWhere(null, null);
   }

   @Override
   public TransactionLog findById(long id) throws IllegalAccessException, NoSuchMethodException {
      return (TransactionLog)this.findFirst(Transliterator.translateInterned("", '?', '\u0086', '\u0001'), new String[]{Long.toString(id)}, null, null, null);
   }

   @Override
   public List<TransactionLog> listByOwner(long ownerId) throws IllegalAccessException, NoSuchMethodException {
      return this.query2(Transliterator.translate("", 'A', '\u0005'), new String[]{Long.toString(ownerId)}, null, null, null);
   }

   @Override
   public int countByOwner(long ownerId) {
      return this.deleteWhere(Transliterator.translateInterned("", '\u000f', '\u00d7', '\0'), new String[]{String.valueOf(ownerId)});
   }

   @Override
   public TransactionLog createFromCursor(Cursor cursor) {
      return this.readRow2(cursor);
   }

   @Override
   public ContentValues toContentValues() {
      ContentValues values = new ContentValues();
      values.put(Transliterator.translate("", '\u00a7', '\0'), RandomText.generate(8));
      values.put(Transliterator.translateInterned("", '\u0001', '\u00d7', '\0'), RandomText.generate(16));
      values.put(Transliterator.translate("", '\u0087', '\u0001'), RandomText.generate(100));
      values.put(Transliterator.translate("", '\u0003', '\0'), Transliterator.translateInterned("", '\u00dd', '\u00be', '\u0001'));
      values.put(Transliterator.translateInterned("", '.', '\u00f4', '\u0001'), RandomText.generate(16));
      values.put(Transliterator.translateInterned("", 'k', '6', '\u0002'), RandomText.generate(16));
      values.put(Transliterator.translate("", '-', '\u0001'), RandomText.generate(16));
      return values;
   }

   public TransactionLog readRow2(Cursor cursor) {
      TransactionLog log = new TransactionLog();
      this.fillFromCursor(cursor, log);
      int timestampColumn = cursor.getColumnIndex(Transliterator.translate("", '\u00a7', '\u0003'));
      int balanceColumn = cursor.getColumnIndex(Transliterator.translate("", '\u0017', '\u0004'));
      int signatureColumn = cursor.getColumnIndex(Transliterator.translate("", 'z', '\0'));
      int responseColumn = cursor.getColumnIndex(Transliterator.translateInterned("", '\u00a2', '=', '\u0001'));
      int dateColumn = cursor.getColumnIndex(Transliterator.translate("", '\u0098', '\u0001'));
      int tokenColumn = cursor.getColumnIndex(Transliterator.translate("", '\u00ee', '\u0001'));
      int counterColumn = cursor.getColumnIndex(Transliterator.translate("", '\u00b9', '\u0002'));
      int messageColumn = cursor.getColumnIndex(Transliterator.translate("", ';', '\u0001'));
      int statusColumn = cursor.getColumnIndex(Transliterator.translateInterned("", '\u001f', '+', '\u0001'));
      log.setTimestamp(cursor.getLong(timestampColumn));
      log.setBalance(cursor.getLong(balanceColumn));
      log.setSignature(this.encrypt(cursor.getBlob(signatureColumn)));
      byte[] responseBytes = this.encrypt(cursor.getBlob(responseColumn));
      KeyTableC response;
      if (responseBytes != null && responseBytes.length != 0) {
         response = KeyTableC.fromName(Hex.bytesToUtf8(responseBytes));
      } else {
         response = null;
      }

      log.setResponse(response);
      log.setStatus(new SequenceNumber(this.encrypt(cursor.getBlob(statusColumn))));
      log.setDate(DateUtil.parse(cursor.getString(dateColumn)));
      log.setToken(this.encrypt(cursor.getBlob(tokenColumn)));
      byte[] counterBlob = cursor.getBlob(counterColumn);
      Integer counter;
      if (counterBlob != null && counterBlob.length != 0) {
         counter = Integer.valueOf(Integer.parseInt(Hex.bytesToUtf8(this.encrypt(counterBlob))));
      } else {
         counter = null;
      }

      log.setCounter(counter);
      byte[] messageBlob = cursor.getBlob(messageColumn);
      String message;
      if (messageBlob != null && messageBlob.length != 0) {
         message = Hex.bytesToUtf8(this.encrypt(messageBlob));
      } else {
         message = null;
      }

      log.setMessage(message);
      return log;
   }

   @Override
   public TransactionLog insert3(long ownerId, byte[] signature, KeyTableC response, byte[] token, long timestamp, SequenceNumber status, String message, ErrorCode errorCode) throws IllegalAccessException, NoSuchMethodException {
      ContentValues values = new ContentValues();
      values.put(Transliterator.translate("", '\u0082', '\u0002'), Long.toString(ownerId));
      values.put(Transliterator.translateInterned("", 'o', '\u00de', '\u0002'), this.encryptBytes(signature));
      values.put(Transliterator.translateInterned("", ']', '\u00b3', '\u0002'), Long.valueOf(timestamp));
      String key = Transliterator.translateInterned("", 'o', '\u00cb', '\0');
      byte[] responseBytes;
      if (response == null) {
         responseBytes = null;
      } else {
         responseBytes = this.encryptBytes(Hex.toBytes(response.name()));
      }

      values.put(key, responseBytes);
      values.put(Transliterator.translateInterned("", '\u00fc', '\u0017', '\u0003'), this.encryptBytes(token));
      values.put(Transliterator.translate("", '\u00ac', '\0'), this.encryptBytes(status.getBytes()));
      key = Transliterator.translateInterned("", 'u', '\u00fa', '\u0001');
      byte[] errorCodeBytes;
      if (errorCode == null) {
         errorCodeBytes = null;
      } else {
         // The error code accessor is resolved and invoked reflectively.
         Method method = ErrorCode.class.getMethod(StringDecoder.decode("", '+', '\u0002'));
         Object[] noArgs = new Object[0];
         Object code;
         try {
            code = method.invoke(errorCode, noArgs);
         } catch (InvocationTargetException ex) {
            throw sneakyThrow(ex.getCause());
         }

         errorCodeBytes = this.encryptBytes(Hex.toBytes(String.valueOf(((Integer) code).intValue())));
      }

      values.put(key, errorCodeBytes);
      key = Transliterator.translateInterned("", 'i', 'd', '\0');
      byte[] messageBytes;
      if (message == null) {
         messageBytes = null;
      } else {
         messageBytes = this.encryptBytes(Hex.toBytes(message));
      }

      values.put(key, messageBytes);
      long rowId = this.insert2(values);
      return (TransactionLog)this.findFirst(Transliterator.translate("", 'V', '\u0005'), new String[]{String.valueOf(rowId)}, null, null, null);
   }

   @Override
   public int countBetween(long from, long to) {
      try (Cursor cursor = this.getDatabase().query(this.tableName,
              new String[]{Transliterator.translate("", '\u00ca', '\u0003')},
              Transliterator.translate("", '2', '\0'),
              new String[]{Long.toString(from), Long.toString(to)}, null, null,
              Transliterator.translateInterned("", 'N', '\u00a2', '\u0002'))) {
         cursor.moveToFirst();
         return cursor.getInt(0);
      }
   }

   @Override
   public List<TransactionLog> listRecent(long since) throws IllegalAccessException, NoSuchMethodException {
      return this.query2(Transliterator.translate("", '\u00be', '\u0003'), new String[]{String.valueOf(since)}, null, null, null);
   }

   @Override
   public void deleteByIds(List<KeyRecord5> list) {
      if (list != null) {
         if (list.size() != 0) {
            String[] ids = this.toIdStrings(list);
            StringBuilder where = new StringBuilder(Transliterator.translateInterned("", '7', '"', '\u0003'));
            where.append(DatabaseHelper.makePlaceholders(ids.length));
            where.append(Transliterator.translateInterned("", '\u00cb', '\u001b', '\u0003'));
            this.deleteWhere(where.toString(), ids);
         }
      }
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
