package com.syradex.mobile.seitc.api.payment;

import java.io.Serializable;

/**
 * Marker interface to represent data of the current transaction.
 */
public interface TransactionData extends Serializable {
}
