/*
 * Assigns a SimpleDateFormat directly into the package-visible dateFormat field of a
 * FilterTransactionsActivity.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import java.text.SimpleDateFormat;

public final class FilterActivityAccessor
{
  public static void setDateFormat(FilterTransactionsActivity vm, SimpleDateFormat value)
  {
    vm.dateFormat = value;
  }
}
