package com.syradex.mobile.seitc.api.payment;

import java.io.Serializable;

/**
 * Marker interface to represent card data.
 */
public interface CardData extends Serializable {
}
