/*
 * Decodes a string one code point at a time. Each code point is expanded by the CharTable chosen
 * for it, moved by max minus min minus its index, then compacted by that same table.
 */
package app.codec;

public class OffsetDecoder extends DecoderBase {
	public static int stateA = 0;
	public static int shiftCount = 51;
	public static int divisor = 2;
	public static int stateStep = 1;
	public static int getZeroValue() {
		return 0;
	}

	public static int getNineValue() {
		return 9;
	}


	@Override
	public String decodeRange(String s, char min, char max) {
		int len = s.length();
		int[] out = new int[len];
		CodePointReader in = new CodePointReader(s);
		int i = 0;
		while (in.hasNext()) {
			if ((shiftCount+stateStep)*shiftCount%divisor!=stateA) {
				shiftCount=getNineValue();
				stateA=getNineValue();
			}
			int codePoint = in.readCodePoint();
			CharTable table = CharTable.forCodePoint(codePoint);
			codePoint = table.expand(codePoint);
			// For index i the net change is max - min - i. For example, with min 'a' (97) and max
			// 'd' (100), the value at i=1 goes up by 2.
			codePoint -= i + min;
			codePoint += max;
			codePoint = table.compact(codePoint);
			out[i++] = codePoint;
		}
		if (getNineValue() * (stateStep+ getNineValue()) % divisor != 0) {
			shiftCount=41;
			stateA=getNineValue();
		}
		// out is sized to the string's char count, and only the first i entries, one per code
		// point read, form the result.
		return new String(out, 0, i);
	}

}
