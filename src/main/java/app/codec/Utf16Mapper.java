package app.codec;

/**
 * Maps the three-byte band of code points, 0x800 up to 0xFFFF without the surrogates
 * 0xD800..0xDFFF. Compacting wraps a value into the 61440 code points of the band; expanding
 * gives back the position within the band.
 */
public final class Utf16Mapper extends CharTable {
    private static final int BASE = 0x800;
    private static final int SURROGATE_START = 0xD800;
    private static final int SURROGATE_SIZE = 0x800;
    private static final int LIMIT = 0x10000;
    private static final int RANGE_SIZE = LIMIT - BASE - SURROGATE_SIZE;

    @Override
    public boolean isValid(int codePoint) {
        if (codePoint < BASE || codePoint >= LIMIT) {
            return false;
        }
        return codePoint < SURROGATE_START || codePoint >= SURROGATE_START + SURROGATE_SIZE;
    }

    @Override
    public int expand(int codePoint) {
        if (codePoint >= SURROGATE_START + SURROGATE_SIZE) {
            codePoint -= SURROGATE_SIZE;
        }
        return codePoint - BASE;
    }

    @Override
    public int compact(int codePoint) {
        int mod = codePoint % RANGE_SIZE;
        if (mod < 0) {
            mod += RANGE_SIZE;
        }
        mod += BASE;
        if (mod >= SURROGATE_START) {
            mod += SURROGATE_SIZE;
        }
        return mod;
    }

    @Override
    public int getCompactLimit() {
        return RANGE_SIZE;
    }
}
