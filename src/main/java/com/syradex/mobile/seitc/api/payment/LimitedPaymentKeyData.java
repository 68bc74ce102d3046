package com.syradex.mobile.seitc.api.payment;

import java.util.Date;

/**
 * Representation of limited payment key - Limited Use Key (LUK).
 */
public interface LimitedPaymentKeyData extends PaymentKeyData {

    /**
     * Returns the transaction count threshold of the LUK.
     *
     * @return int transaction count threshold
     */
    public int getNumberOfTransactionThreshold();

    /**
     * Returns time since the LUK was loaded, in hours.
     *
     * @return int time since load in hours
     */
    public int getTimeSinceLoadInHours();

    /**
     * Returns the time-to-live threshold of the LUK.
     *
     * @return int time-to-live threshold
     */
    public int getTimeToLiveThreshold();

    /**
     * Returns number of transactions performed with this LUK.
     *
     * @return int number of already used payment keys
     */
    int getUseCounter();

    /**
     * Returns date of LUK creation.
     *
     * @return {@link Date}
     */
    public Date getCreationDate();
}
