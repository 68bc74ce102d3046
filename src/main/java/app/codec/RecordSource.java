package app.codec;

import com.syradex.mobile.seitc.api.payment.TransactionRecord;

import java.util.List;

public interface RecordSource extends ListCounter<ConverterBase> {

   int findIndex(long key, int value);

   List<ConverterBase> loadByKey(long key) throws IllegalAccessException, NoSuchMethodException;

   long appendEntry(long key, TransactionRecord record) throws IllegalAccessException, NoSuchMethodException;

   int countRows(long key);
}
