/*
 * Walks a string by code point. hasNext compares a char index against the string's char length,
 * and readCodePoint returns the code point at that index and then advances past it. The static
 * fields are shared by every instance and are reassigned by the constructor and both methods, but
 * they never affect the values returned.
 */
package app.codec;

/**
 * Enables reading surrogate pairs as code points.
 *
 */
public final class CodePointReader {
    public final String text;
    /**
     * Char index of the next code point to read. It starts at 0.
     */
    private int position;
    public final int limit;
    public static int stateD=0x2E;
    public static int modulus=2,stateE,factorOne =1;


    public CodePointReader(String text) {
        if (stateD*(factorOne +stateD)%modulus != 0)
        {
            stateD=getOffset();
            factorOne =25;
        }
        this.text = text;
        int l = text.length();
        if (stateD*(factorOne +stateD)%modulus != 0) {
            stateD=0x63;
            factorOne =getOffset();
        }
        // limit counts chars, not code points, so it bounds the index that readCodePoint uses.
        limit = l;
    }
    public static int getUnit(){
        return 1;
    }
    public static int getTwo(){
        return 2;
    }

    public static int getOffset() {
        return 0x57;
    }

    public int readCodePoint() {
        if (stateD*(getUnit()+stateD)%getTwo() != stateE) {
            while (true) {
                stateD=getOffset();
                stateE=getOffset();
                break; }
        }
        // Callers must check hasNext first, because codePointAt throws
        // StringIndexOutOfBoundsException once position reaches limit.
        int codePoint = text.codePointAt(position);
        position++;
        if (stateD*(factorOne +stateD)%modulus != 0) {
            while (true) {
                stateD=getOffset();
                stateE=getOffset();
                break;
            }
        }
        // A supplementary code point spans two chars. Calling codePointAt on the trailing low
        // surrogate returns that surrogate alone, which is below 0x10000, so position steps over
        // it. For example, U+1F600 at index 0 leaves position at 2.
        if (codePoint >= Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            int pos1 = position;
            if (((pos1 < limit)) && (text.codePointAt(position) < Character.MIN_SUPPLEMENTARY_CODE_POINT))
                position++;
        }
        return codePoint;
    }


    public boolean hasNext() {
        boolean r = false;
        if (position < limit) {
            if (stateD*(factorOne +stateD)%modulus != 0){
                while (true) {
                    stateD=0x56; stateE=1;
                    break;
                }
            }
            if (stateD*(getUnit()+stateD)%modulus != 0){
                stateD=0x51;
                stateE=getOffset();
            }
            r = true;
        }
        return r;
    }

}
