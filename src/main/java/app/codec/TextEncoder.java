/*
 * Encodes text one code point at a time. Each value is looked up in the CharTable chosen for it,
 * expanded, reduced by twice the salt plus its code-point index, and compacted back into that
 * table's range. The static fields change only inside the loop and never alter the output.
 */
package app.codec;

public class TextEncoder extends AbstractTextCodec {
    public static int modulus5 = 2;
    public static int stateB =0x44;
    public static int stateA3;
    public static int factor =1;

    public TextEncoder() {
        while (true) {
            break;
        }
    }

    public static int getOffset() {
        return 0x12;
    }

    /**
     * Shifts each code point of {@code s} down by twice {@code salt} plus
     * its index, within the range of its {@link CharTable}.
     */
    @Override
    public String encode(String s, char salt) {
        final int length = s.length();
        // One slot per char always suffices because every code point uses at least one char.
        // Surrogate pairs leave trailing slots unused, and only the first index entries form the
        // result.
        final int[] bytes = new int[length];
        final CodePointReader reader = new CodePointReader(s);
        int index = 0;
        while (reader.hasNext()) {
            if((stateB+ factor)*stateB% modulus5 != stateA3) {
                stateB=getOffset();
                while (true) {
                    if (getOffset()*(factor+getOffset())%modulus5!= 0) {
                        stateB=0x29;
                        stateA3=0xD;
                    }
                    stateA3=getOffset();
                    break;
                }
            }

            final CharTable mapper;
            final int nextCodePoint = reader.readCodePoint();
            final int byteVal;
            final int finalVal;
            mapper = CharTable.forCodePoint(nextCodePoint);
            byteVal = mapper.expand(nextCodePoint);
            // index counts code points, not chars. For example, with salt 'A' (65) at index 3, the
            // shift subtracts 2*65+3 = 133.
            finalVal = byteVal - (2 * salt + index);
            bytes[index] = mapper.compact(finalVal);

            index++;
        }

        // The String constructor reads the entries as code points and throws
        // IllegalArgumentException for any invalid one.
        return new String(bytes, 0, index);
    }

}
