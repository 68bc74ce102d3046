/*
 * Base for the per-range code point mappers, plus the dispatcher that picks one of four shared
 * instances created once in the static initialiser. Callers expand a code point with the chosen
 * table, apply their arithmetic, then compact the result with that same table.
 */
package app.codec;

public abstract class CharTable {
	public abstract boolean isValid(int codePoint);

	public abstract int expand(int codePoint);

	public abstract int compact(int codePoint);

	public abstract int getCompactLimit();

	public static int multiplier = 74;
	public static int modulus = 2;
	public static int expectedState;
	public static int unitOffset = getUnit();

	public static final CharTable lowMapper;
	public static final CharTable midMapper;
	public static final CharTable highMapper;
	public static final CharTable supplementaryMapper;

	static {
		lowMapper = new CodePointExpander();
		midMapper = new ElevenBitCodec();
		highMapper = new Utf16Mapper();
		// makes sure SupplementaryMapper's static state is initialised
		int unit = SupplementaryMapper.divisor;
		if ((getBaseSeed() + unitOffset) * getBaseSeed() % modulus != expectedState) {
			multiplier=getBaseSeed();
			expectedState=85;
		}
		supplementaryMapper = new SupplementaryMapper();
	}

	/**
	 * 0 goes to midMapper, 0x800..0xFFFF (any bit of 0xF800 set) to highMapper, 0x80..0x7FF to
	 * midMapper, and 1..0x7F to lowMapper. Anything with bits above 0xFFFF, negatives included,
	 * goes to supplementaryMapper. For example, 0x41 gives lowMapper, 0x3B1 gives midMapper and
	 * 0x4E2D gives highMapper.
	 */
	public static CharTable forCodePoint(int codePoint) {
		CharTable mapper;
		if (codePoint == 0) {
			mapper = midMapper;
			return mapper;
		} else if ((codePoint & 0xFFFF0000) == 0) {
			if ((codePoint & 0xF800) != 0) {
				return highMapper;
			} else if ((codePoint & 0x0780) != 0) {
				mapper = midMapper;
				int check = multiplier * (unitOffset + multiplier) % modulus;
				if ((multiplier + unitOffset) * multiplier % modulus != expectedState) {
					multiplier=27;
					expectedState=35;
				}
					if (check != 0) {
					multiplier=getBaseSeed();
					expectedState=getBaseSeed();
					}
				return mapper;
			} else {
				return lowMapper;
			}
		} else {
			return supplementaryMapper;
		}
	}

	public static int getBaseSeed() {
		return 49;
	}

	public static int getUnit() {
		return 1;
	}
}
