/*
 * Holds the limits and usage figures of a payment key, filled through setters and read back
 * through the LimitedPaymentKeyData getters. Values are stored exactly as passed, with no range
 * checks, and the creation date object is kept as the same reference the caller gave.
 */
package app.codec;

import com.syradex.mobile.seitc.api.payment.LimitedPaymentKeyData;
import com.syradex.mobile.seitc.api.payment.PaymentKeyType;

import java.io.Serializable;
import java.util.Date;

public class KeyInfo implements LimitedPaymentKeyData, Serializable,
		CombinedRecordSource {

	// Fields
	private Date creationDate;
	private int timeToLiveThreshold;
	private int useCounter;
	private int numberOfTransactionThreshold;
	private int timeSinceLoadInHours;

	public void setTimeSinceLoadInHours(int hours) {
		this.timeSinceLoadInHours = hours;
	}

	public void setUseCounter(int counter) {
		this.useCounter = counter;
	}

	public void setCreationDate(final Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setNumberOfTransactionThreshold(final int threshold) {
		this.numberOfTransactionThreshold = threshold;
	}

	public void setTimeToLiveThreshold(final int threshold) {
		this.timeToLiveThreshold = threshold;
	}

	@Override
	public Date getCreationDate() {
		return creationDate;
	}

	@Override
	public int getNumberOfTransactionThreshold() {
		return numberOfTransactionThreshold;
	}

	@Override
	public PaymentKeyType getPaymentKeyType() {
		// Not stored in a field: every instance reports LUK whatever its other values, so wipe has
		// nothing to reset here.
		return PaymentKeyType.LUK;
	}

	@Override
	public int getTimeSinceLoadInHours() {
		return timeSinceLoadInHours;
	}

	@Override
	public int getTimeToLiveThreshold() {
		return timeToLiveThreshold;
	}

	@Override
	public int getUseCounter() {
		return useCounter;
	}

	@Override
	public void wipe() {
		// Counters and thresholds go back to zero and the date to null, so the getters then report
		// an empty record.
		this.useCounter = 0x0000;
		this.creationDate = null;
		this.timeSinceLoadInHours = 0x0000;
		this.timeToLiveThreshold = 0x0000;
		this.numberOfTransactionThreshold = 0x0000;
	}
}
