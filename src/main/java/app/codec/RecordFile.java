/*
 * Exposes a record payload's parts as typed field objects, each built from the inherited wrap
 * called with that field's constant key; optional getters first test the key with verifySignature.
 */
package app.codec;

public class RecordFile extends SecureMessage {

	public static final BytePair2 defaultId = new BytePair2((byte) 0xDF, (byte) 0xEE);
	/**
	 * Every instance shares this spec; callers supply only the id and payload.
	 */
	private static final BlockSpec templateSpec = new BlockSpec(ConstA.DEFAULT_TAG, KeyTableC.TYPE, KeyTableD.ACCESS, ConstD.CODE);

	public RecordFile(BytePair2 id, byte[] payload) {
		super(id, payload, templateSpec);
	}

	public CounterField getOptionalTag() {
		if (verifySignature(CounterField.salt)) {
			return new CounterField(this.wrap(CounterField.salt));
		} else {
			return null;
		}
	}

	public CounterField getTag() {
		return new CounterField(this.wrap(CounterField.salt));
	}

	public RecordSet getOptionalBlob() {
		if (verifySignature(RecordSet.EMPTY_BYTES)) {
			return new RecordSet(this.wrap(RecordSet.EMPTY_BYTES));
		} else {
			// An absent key gives an empty RecordSet, not null as getOptionalTag returns.
			return new RecordSet(new byte[0]);
		}
	}

	public NumericField getBlob() {
		return new NumericField(this.wrap(NumericField.MAGIC));
	}

	public SequenceNumber2 getRecord() {
		return new SequenceNumber2(this.wrap(SequenceNumber2.EMPTY_BYTES));
	}
}
