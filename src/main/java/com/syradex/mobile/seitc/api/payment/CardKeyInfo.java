package com.syradex.mobile.seitc.api.payment;

import java.util.Date;

/**
 * Object that contains information about particular payment card KeySet
 * (card key). Contains such information as key expiration date and key owner's
 * card id.
 *
 */
public interface CardKeyInfo {

    /**
     * Returns key expiration date.
     */
    Date getKeyExpirationDate();

    /**
     * Returns id of card which keys belongs to.
     */
    long getCardOnDatabaseid();
}
