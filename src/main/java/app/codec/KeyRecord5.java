package app.codec;

import java.util.Arrays;
import java.util.Date;

public class KeyRecord5 extends Entity implements
		Comparable, Identifiable, Copyable, Wipeable {

	// Fields
	private long counter;
	private byte[] secret;
	private SequenceNumber keyInfo;
	private Date endDate;
	private Date startDate;
	private byte[] publicData;

	public KeyRecord5() {
	}

	public KeyRecord5 copy() {
		KeyRecord5 result = new KeyRecord5();

		result.counter = this.counter;
		result.secret = this.secret == null ? null : Arrays.copyOf(this.secret,
				this.secret.length);
		result.keyInfo = this.keyInfo == null ? null : new SequenceNumber(
				this.keyInfo.getBytes2(), true);
		result.endDate = this.endDate == null ? null : new Date(
				this.endDate.getTime());
		result.startDate = this.startDate == null ? null : new Date(
				this.startDate.getTime());
		result.publicData = this.publicData == null ? null : Arrays.copyOf(
				this.publicData, this.publicData.length);

		return result;
	}

	public void setKeyInfo(final SequenceNumber n) {
		this.keyInfo = n;
	}

	@Override
	public SequenceNumber getKeyInfo() {
		return keyInfo;
	}

	public void setCounter(long counter) {
		this.counter = counter;
	}

	public int compareKeys(final KeyRecord5 other) {
		if (getEntityId() == other.getEntityId()) {
			return 0;
		}

		return this.keyInfo.compareValue(other.keyInfo);
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	@Override
	public long getId() {
		return this.counter;
	}

	public void setSecret(byte[] data) {
		this.secret = data;
	}

	public byte[] getPublicData() {
		return publicData;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setPublicData(byte[] publicData) {
		this.publicData = publicData;
	}

	public byte[] getSecret() {
		return this.secret;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	@Override
	public int compareTo(Object another) {

		return compareKeys((KeyRecord5) another);
	}

	@Override
	public String toString() {

		return Checks.forObject(this).start()
				.addValue(Transliterator.translate("",
						'\u00c5', '\u0005'), getEntityId())
				.addValue(Transliterator.translate(
						"", '\u00e2', '\0'), this.counter)
				.addField(Transliterator.translate(
						"", '\u001e', '\u0003'),
						this.secret == null ? null : Hex.encodeHex(this.secret))
				.addField(Transliterator.translateInterned(
						"", '\u0092', '3', '\u0002'), keyInfo)
				.addField(Transliterator.translate(
						"", '\u0093', '\u0004'), endDate)
				.addField(Transliterator.translate(
						"", '\u009c', '\u0003'), startDate)
				.addField(Transliterator.translate(
						"", '\'', '\u0005'),
						this.publicData != null ? Hex.encodeHex(this.publicData) : null)
				.toString();
	}

	@Override
	public void wipe() {
		clearCounter(0L);
		this.secret = Wipes.wipeBytes(this.secret);
		this.keyInfo = null;
		this.endDate = null;
	}
}
