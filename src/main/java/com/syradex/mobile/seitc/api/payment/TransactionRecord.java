package com.syradex.mobile.seitc.api.payment;

import java.io.Serializable;
import java.util.Date;

/**
 * A record of a single payment transaction performed by the SDK.
 */
public interface TransactionRecord extends Serializable {

    /**
     * Returns amount of the transaction.
     */
    public byte[] getAmount();

    /**
     * Returns currency code of the transaction.
     */
    public byte[] getCurrencyCode();

    /**
     * Returns date and time of the transaction.
     */
    public Date getTimestamp();

    /**
     * Returns the card processing time of the transaction.
     */
    public long getTransactionCardProcessingTime();

    /**
     * Returns the complete processing time of the transaction.
     */
    public long getCompleteProcessingTime();

    /**
     * Wipes the transaction record.
     */
    public void wipe();
}
