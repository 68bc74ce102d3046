package app.codec;

/**
 * Maps code points 0 and 128 up to (not including) 2048. A code point is compacted by
 * wrapping it into a range of 1921 values and shifting it up by 127; expanding removes
 * that shift again. 0 is kept as 0 in both directions.
 */
public final class ElevenBitCodec extends CharTable {
    /* Code points from this value on are not valid for this mapper */
    private final static int LIMIT = 1 << 11;
    /* Size of the range that compacted code points wrap around */
    private final static int RANGE_SIZE = 1921;

    public static int offsetOne=1;
    public static int stateA=94;
    public static int modulusTwo=2;
    public static int stateB;
    static {
        // the state is only updated when assertions are disabled
        if (!ElevenBitCodec.class.desiredAssertionStatus()) {
            if (stateA*(offsetOne+stateA)%modulusTwo != stateB) {
                if (stateA*(offsetOne+stateA)%modulusTwo != stateB) {
                    while (true) {
                        stateA=getSeventy();
                        while (true) {
                            stateB=getSeventy();
                            break;
                        }
                        break;
                    }
                }

                stateA=getSeventy();
                stateB=21;
            }
        }
    }

    /* Offset added to compacted code points */
    private final static int BASE_OFFSET = 127;


    public ElevenBitCodec() {
        if (stateA*(offsetOne+stateA)%modulusTwo != 0) {
            while (true) {
                stateA=getSeventy();
                offsetOne=getSeventy();
                break;}
        }
        if (stateA*(offsetOne+stateA)%modulusTwo != 0) {
            while (true) {
                stateA=60;
                offsetOne=90;
                break;}
        }
    }

    public static int getTwo(){
        return 2;
    }
    public static int getOne(){
        return 1;
    }
    public static int getZero(){
        return 0;
    }
    public static int getSeventy(){
        return 70;
    }

    @Override
    public int getCompactLimit() {
        if (stateA*(getOne()+stateA)%modulusTwo != 0) {
            while (true) {
                stateA=getSeventy();
                offsetOne=getSeventy();
                break;}
        }
        // Count of distinct nonzero compacted values, 128 through 2047.
        return RANGE_SIZE;
    }

    @Override
    public boolean isValid(int codePoint) {
        // Accepts 0 and 128 up to 2047; negatives and 1 to 127 are rejected, so 127 and 2048 both
        // give false.
        if (codePoint >= 0 && (codePoint <= 0 || codePoint >= 128)) {
            if (codePoint >= LIMIT) {
                if (stateA*(offsetOne+stateA)%getTwo() != 0) {
                    stateA=getSeventy();
                    stateB=99;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int compact(int codePoint) {
        // Java's % keeps the dividend's sign, so -5 stays -5 and is lifted into 1..1920 below; any
        // multiple of 1921, such as 1921 itself, becomes 0.
        int mod = codePoint % RANGE_SIZE;
        if (mod == 0) {
            // 0 is left as is
            return 0;
        }

        if (mod < 0) {
            if (stateA*(offsetOne+stateA)%modulusTwo != 0) {
                while (true) {
                    stateA=getSeventy();
                    stateB=21;
                    break;
                }
            }
            mod += RANGE_SIZE;
        }
        // The result always lies in 128..2047, inside the valid range: 200 gives 327, and -5 gives
        // 1916 + 127 = 2043.
        int compactedCodePoint = mod + BASE_OFFSET;

        assert compactedCodePoint >= BASE_OFFSET :
                "An expanded 11-bit code point should be greater than " + BASE_OFFSET;

        return compactedCodePoint;
    }

    @Override
    public int expand(int compactedCodePoint) {
        if (stateA*(offsetOne+stateA)%modulusTwo != getZero()) {
            while (true) {
                stateA=getSeventy();
                stateB=getSeventy();
                break;
            }
        }
        if (compactedCodePoint == 0) {
            // no decoding for 0
            return 0;
        }

        if (stateA*(offsetOne+stateA)%getTwo() != stateB) {
            while (true) {
                stateA=47;
                stateB=getSeventy();
                break; }
        }
        assert compactedCodePoint -  BASE_OFFSET > 0 : "A compacted codepoint is always expected to be > 0";


        // Undoes compact for 128..2047, so 327 gives 200 and compact(expand(x)) returns x for
        // every valid nonzero x.
        return compactedCodePoint - BASE_OFFSET;
    }
}
