/*
 * Receives a payment outcome: the record on success, or record, ErrorCode and exception on error.
 */
package com.syradex.mobile.seitc.api;

import com.syradex.mobile.seitc.api.payment.TransactionRecord;

public interface TransactionCallback {
    void onSuccess(TransactionRecord paramTransactionRecord);

    void onError(TransactionRecord paramTransactionRecord, ErrorCode paramErrorCode, Exception paramException);
}
