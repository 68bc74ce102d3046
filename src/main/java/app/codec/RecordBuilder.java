/*
 * Fluent builder for CardProfile. Each setter stores one field and returns this, so calls can be
 * chained in any order, and a repeated call overwrites the earlier value. build() passes every
 * field, set or defaulted, to the CardProfile constructor.
 */
package app.codec;

public class RecordBuilder {
	private byte[] data;
	private KeyTableD kind;
	private Aid suite;
	private KeyTableB policy;
	/**
	 * Level, mode, category and scheme start at DEFAULT. The remaining object fields stay null
	 * unless set.
	 */
	private Level level = Level.DEFAULT;
	private KeyTableE mode = KeyTableE.DEFAULT;
	private KeyTableG category = KeyTableG.DEFAULT;
	private KeyTableC flags;
	private KeyTableF scheme = KeyTableF.DEFAULT;
	private String label;
	private String name;
	/**
	 * Until set, the range is inverted: minimum starts at Integer.MAX_VALUE and maximum at
	 * Integer.MIN_VALUE, so minimum is greater than maximum.
	 */
	private int index = -1;
	private int minimum = Integer.MAX_VALUE;
	private int maximum = Integer.MIN_VALUE;

	public RecordBuilder setMinimum(int minimum) {
		this.minimum = minimum;
		return this;
	}

	public RecordBuilder setKind(KeyTableD kind) {
		this.kind = kind;
		return this;
	}

	public RecordBuilder setLevel(Level level) {
		this.level = level;
		return this;
	}

	public RecordBuilder setPolicy(KeyTableB policy) {
		this.policy = policy;
		return this;
	}

	public RecordBuilder setCategory(KeyTableG category) {
		this.category = category;
		return this;
	}

	public RecordBuilder setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * The argument order must match the CardProfile constructor, with maximum before minimum.
	 * Nothing is validated here. build() can be called repeatedly, and each call gets the same
	 * data array reference.
	 */
	public CardProfile build() {
		return new CardProfile(
				name, label, data, index, maximum, 
				minimum, suite, policy, level, kind, mode, category, flags, scheme
		);
	}

	public RecordBuilder setMode(KeyTableE mode) {
		this.mode = mode;
		return this;
	}

	public RecordBuilder setData(byte[] data) {
		this.data = data;
		return this;
	}

	public RecordBuilder setIndex(int index) {
		this.index = index;
		return this;
	}

	public RecordBuilder setFlags(KeyTableC flags) {
		this.flags = flags;
		return this;
	}

	public RecordBuilder setLabel(String label) {
		this.label = label;
		return this;
	}

	public RecordBuilder setScheme(KeyTableF scheme) {
		this.scheme = scheme;
		return this;
	}

	public RecordBuilder setSuite(Aid suite) {
		this.suite = suite;
		return this;
	}

	public RecordBuilder setMaximum(int maximum) {
		this.maximum = maximum;
		return this;
	}
}
