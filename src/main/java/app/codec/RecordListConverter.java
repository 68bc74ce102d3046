/*
 * Maps each TransactionLog to a new SecureRecord4, one per input and in list order. convert casts
 * its argument to List unchecked.
 */
package app.codec;

import java.util.ArrayList;
import java.util.List;

public class RecordListConverter implements Converter2 {
    /**
     * Getters feed setters with different names, for example getCounter into setDate and
     * getSignature into setCounter.
     */
    public List<SecureRecord4> convertRecords(List<TransactionLog> logs) {
        ArrayList<SecureRecord4> records = new ArrayList<>(logs.size());
        for (TransactionLog log : logs) {
            SecureRecord4 record4 = new SecureRecord4();
            record4.setId(log.getStatus().getBytes2());
            record4.setDate(log.getCounter());
            record4.setType(log.getMessage());
            record4.setData(log.getToken());
            record4.setSignature(log.getResponse());
            record4.setAmount(log.getDate());
            record4.setCounter(log.getSignature());
            records.add(record4);
        }
        return records;
    }

    @Override
    public Object convert(Object o) {
        return convertRecords((List) o);
    }
}
