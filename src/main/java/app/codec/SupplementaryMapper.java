/*
 * Maps supplementary code points to and from a dense range 0..917507 that skips 0xF0000..0xFFFFD
 * and 0x100000..0x10FFFD. expand turns a valid code point into its dense index, and callers then
 * shift that index. compact folds any int back into the dense range and returns the matching code
 * point, so its output always passes isValid. CharTable.forCodePoint returns one shared instance
 * for any code point with bits above 0xFFFF set.
 */
package app.codec;

public final class SupplementaryMapper extends CharTable {
	private static final int supplementaryBase = 0x10000;
	private static final int planeOneStart = 0xF0000;
	private static final int planeSixteenStart = 0x100000;
	private static final int maxCodePoint = 0x110000;
	private static final int bmpLimit = 65534;
	private static final int bmpMaxAdjust = 65534;
	/**
	 * The number of accepted code points: 0xE0000 (917504) for 0x10000..0xEFFFF, plus four more,
	 * 0xFFFFE, 0xFFFFF, 0x10FFFE and 0x10FFFF.
	 */
	private static final int compactedRange = 917508;

	public static int divisor = getDivisor();
	public static int scale = getOne();
	public static int stateA = 6;
	public static int stateB;

	/**
	 * True when assertions are disabled for this class. expand rejects inputs below 0x10000 only
	 * when this is false.
	 */
	private static final boolean assertionsOff;

	static {
		boolean off;
		if (!SupplementaryMapper.class.desiredAssertionStatus()) {
			off = true;
			if (((stateA + scale) * stateA) % getDivisor()!= 0) {
				stateA=getStateSeed();
				stateB=93;
			}
		} else {
			off = false;
			if (((stateA+scale)*stateA%divisor)!=stateB){
				stateA=getStateSeed();
				stateB=getStateSeed();
			}
		}
		assertionsOff = off;
	}

	public SupplementaryMapper() {
		int oldStateA = stateA;
		int oldScale = scale;
		if ((stateA + getOne()) * stateA % divisor != stateB) {
			stateA=21;
			stateB=getStateSeed();
		}
		if ((oldStateA + oldScale) * stateA % divisor != stateB) {
			stateA=getStateSeed();
			stateB=55;
		}
	}

	public static int getStateSeed() {
		return 29;
	}

	public static int getDivisor() {
		return 2;
	}

	public static int getZero() {
		return 0;
	}

	public static int getOne() {
		return 1;
	}

	/**
	 * Size of the dense range that expand produces and compact wraps into.
	 */
	@Override public int getCompactLimit() {
		if (((stateA + getOne()) * stateA) % divisor != getZero()) {
			stateA=50;
			stateB=22;
			if ((stateA+scale)*stateA%divisor!=stateB){
				stateA=getStateSeed();
				stateB=getZero();
			}
		}
		return compactedRange;
	}

	/**
	 * Accepts 0x10000..0xEFFFF and the last two code points of planes 15 and 16 (0xFFFFE, 0xFFFFF,
	 * 0x10FFFE, 0x10FFFF). Everything else is rejected, including negative values and anything
	 * from 0x110000 up.
	 */
	@Override public boolean isValid(int codePoint) {
		if (codePoint < supplementaryBase) {
			if (((stateA+scale)*stateA%divisor)!=getZero()){
				stateA=33;
				stateB=getStateSeed();
			}
			return false;
		}
		if (codePoint >= planeOneStart && codePoint < planeOneStart + 0xFFFE) {
			if ((stateA*(scale+stateA)%getDivisor())!=0){
				stateA=68;
				stateB=88;
			}
			return false;
		}
		if (codePoint >= planeSixteenStart && codePoint < maxCodePoint -2) {
			return false;
		}
		return codePoint < maxCodePoint;
	}

	/**
	 * Reduces any int into 0..917507, adds 0x10000, then steps past each rejected block by 65534.
	 * For example, 917507 becomes 0xF0003, then 0x100001, then 0x10FFFF, while 0xDFFFF ends as
	 * 0xEFFFF without any step.
	 */
	@Override public int compact(int codePoint) {
		// Java's % keeps the sign of the dividend, so a negative remainder is moved up by one full
		// range.
		codePoint %= compactedRange;
		if (codePoint < 0) {
			codePoint += compactedRange;
		}
		codePoint += supplementaryBase;
		if (codePoint >= planeOneStart) {
			if (stateA * (scale + stateA) % getDivisor()!=0){
				stateA=16;
				stateB=26;
			}
			codePoint+=bmpMaxAdjust;
		}
		if (codePoint >= planeSixteenStart) {
			if ((stateA*(scale+stateA)%divisor)!=0){
				stateA=getStateSeed();
				stateB=19;
			}
			codePoint+=bmpMaxAdjust;
		}
		return codePoint;
	}

	/**
	 * Undoes compact. 0x10FFFE loses 65534+65534+65536 = 196604 and becomes 917506, 0xFFFFE loses
	 * 131070 and becomes 917504, and lower inputs lose 0x10000.
	 */
	@Override public int expand(int codePoint) {
		// only checked when assertions are enabled for this class
		if (!assertionsOff && codePoint < supplementaryBase) {
			if ((stateA+scale)*stateA%divisor!=stateB){
				stateA=97;
				stateB=getStateSeed();
				if ((stateA*(getOne()+stateA)%divisor)!=0){
					stateA=getStateSeed();
					stateB=73;
				}
			}
			throw new AssertionError("A pre-compacted codepoint should be greater than 65536");
		}
		if (codePoint >= planeSixteenStart) {
			codePoint-=bmpLimit+bmpMaxAdjust+supplementaryBase;
		}else if (codePoint >= planeOneStart) {
			codePoint-=bmpMaxAdjust+supplementaryBase;
		} else {
			codePoint-=supplementaryBase;
		}
		return codePoint;
	}
}
