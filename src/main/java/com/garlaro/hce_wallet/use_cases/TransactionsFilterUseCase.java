/*
 * Filters a transaction history in memory by merchant name, date range and absolute amount range.
 * It returns the kept transactions together with the filters and the full history. setInputs must
 * be called first, and the date format comes from the factory. No server call is made.
 */
package com.garlaro.hce_wallet.use_cases;

import android.text.TextUtils;

import com.garlaro.mvp.UseCase;
import com.garlaro.hce_wallet.ui.card.transactions.TransactionsFilters;
import com.garlaro.hce_wallet.use_cases.results.SingleTransaction;
import com.garlaro.hce_wallet.use_cases.results.TransactionsHistory;
import com.garlaro.hce_wallet.use_cases.results.TransactionsState;
import com.garlaro.hce_wallet.utils.Logger;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransactionsFilterUseCase extends UseCase {
	TransactionsFilters filters;
	TransactionsHistory history;
	SimpleDateFormat dateFormat;

	@Override
	public Object doWork() throws Exception {
		return computeResult();
	}

	public TransactionsFilterUseCase setInputs(TransactionsFilters filters, TransactionsHistory history) {
		this.filters = filters;
		this.history = history;
		return this;
	}

	public TransactionsState computeResult() throws Exception {
		TransactionsState result = new TransactionsState();
		result.setTransactions(filterTransactions(history.getTransactions(), filters));
		result.setFilters(filters);
		result.setHistory(history);
		return result;
	}

	private List<SingleTransaction> filterTransactions(List<SingleTransaction> inputData, TransactionsFilters filters) {
		List<SingleTransaction> result = new ArrayList<>();
		// The merchant match is a case-insensitive substring test, and an empty or null name turns
		// the filter off.
		boolean hasMerchantFilter = !TextUtils.isEmpty(filters.getMerchantName());
		String merchantName = hasMerchantFilter ? filters.getMerchantName().toLowerCase() : null;
		// A filter value the format cannot parse is logged and leaves that bound null, so the
		// range is open on that side.
		Date fromDate = null;
		try {
			fromDate = dateFormat.parse(filters.getFromDate());
		} catch (ParseException e) {
			Logger.logException(e);
		}
		Date toDate = null;
		try {
			// The end date is pushed to the last millisecond of its day, so a to-date includes
			// transactions at any time on that day.
			toDate = dateFormat.parse(filters.getToDate());
			Calendar c = Calendar.getInstance();
			c.setTime(toDate);
			c.set(Calendar.HOUR_OF_DAY, 23);
			c.set(Calendar.MINUTE, 59);
			c.set(Calendar.SECOND, 59);
			c.set(Calendar.MILLISECOND, 999);
			toDate = c.getTime();
		} catch (ParseException e) {
			Logger.logException(e);
		}
		BigDecimal minAmount = null;
		try {
			// A comma is accepted as the decimal separator, so "12,50" becomes 12.50.
			minAmount = new BigDecimal(filters.getMinAmount().replace(',', '.'));
		} catch (NumberFormatException e) {
			Logger.logException(e);
		}
		BigDecimal maxAmount = null;
		try {
			maxAmount = new BigDecimal(filters.getMaxAmount().replace(',', '.'));
		} catch (NumberFormatException e) {
			Logger.logException(e);
		}

		for (int i = 0; i < inputData.size(); i++) {
			SingleTransaction st = inputData.get(i);
			if (hasMerchantFilter) {
				if (!st.getMerchantName().toLowerCase().contains(merchantName)) {
					continue;
				}
			}
			if (fromDate != null && st.getDate().before(fromDate)) {
				continue;
			}
			if (toDate != null && st.getDate().after(toDate)) {
				continue;
			}
			// Amounts are compared by absolute value, so a debit of -30 passes a range of 20 to
			// 50.
			BigDecimal currentAmount = st.getAmount().abs();
			// Both bounds are inclusive: an amount equal to the minimum or maximum is kept.
			if (minAmount != null && minAmount.compareTo(currentAmount) > 0) {
				continue;
			}
			if (maxAmount != null && maxAmount.compareTo(currentAmount) < 0) {
				continue;
			}
			result.add(st);
		}
		return result;
	}
}
