/*
 * Sets the date format used to parse filter dates on a TransactionsFilterUseCase after
 * construction.
 */
package com.garlaro.hce_wallet.use_cases;

import java.text.SimpleDateFormat;

public final class TransactionsFilterInjector {
  public static void setDateFormat(TransactionsFilterUseCase instance, SimpleDateFormat dateFormat) {
    instance.dateFormat = dateFormat;
  }
}
