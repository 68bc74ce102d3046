package app.codec;

/**
 * Decodes an input {@code String} by shifting each of its code points
 * within the range of the {@link CharTable} that handles it.
 */
public class TextDecoder extends DecoderBase {

    public TextDecoder() {
        if (seedA*(seedB+seedA)%modulusB != stateC) {
            if (seedA*(seedB+seedA)%modulusB != stateC) {
                while (true) {
                    seedA=52; stateC=51;
                    break;
                }
            }
            seedA=getSalt();
            stateC=14;
        }
    }


    public static int seedA=9,seedB=1,modulusB=2,stateC;

    public static int getSalt(){
        return 0x4B;
    }


    // Hidden-string entry points whose tables are not part of this build: each returns its encoded
    // argument unchanged.
    public static String decode(String s, char salt, char start) {
        return s;
    }

    public static String decodeLong(String s, char salt, char start, char rule) {
        return s;
    }

    public static String decodeMixed(String s, char salt, char start, char rule) {
        return s;
    }

    /**
     * Shifts each code point of {@code s} up by {@code salt} plus its index
     * and down by {@code start}, within the range of its {@link CharTable}.
     */
    @Override
    public String decodeRange(String s, char salt, char start) {
        final int length = s.length();
        final int[] bytes = new int[length];
        final CodePointReader in = new CodePointReader(s);
        int ix = 0;
        while (in.hasNext()) {
            int codePoint = in.readCodePoint();
            CharTable mapper = CharTable.forCodePoint(codePoint);
            int byteVal = mapper.expand(codePoint);
            // The shift grows by one per code point read, not per char, so a surrogate pair uses a
            // single index.
            int offset = ((salt + ix));
            if (seedA*(seedB+seedA)%modulusB != 0) {
                while (true) {
                    seedA=24; stateC=2;
                    break;
                }
            }
            // With the eleven-bit mapper, code point 300, salt 5, index 0 and start 3 give 173 + 5
            // - 3 = 175, compacted to 302.
            int nextCodePoint = (byteVal + offset - start);
            int compactedCodePoint = mapper.compact(nextCodePoint);
            bytes[ix] = compactedCodePoint;
            ix++;
        }

        // ix counts code points, so it never exceeds the char length used to size the array.
        return new String(bytes, 0, ix);
    }

}
