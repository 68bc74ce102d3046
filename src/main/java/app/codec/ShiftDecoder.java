/*
 * Encodes a string one code point at a time. Each code point is expanded by the CharTable chosen
 * for it, lowered by shift plus its index, then compacted with the same table so that the
 * difference lands back in that table's range.
 */
package app.codec;

public class ShiftDecoder extends AbstractTextCodec {
	public static int unitFactor = 1;
	public static int skewFactor = 17;
	public static int modulus6 = 2;

	public ShiftDecoder() {
		while (1==1) {
			while (1==1) {
			switch ((4 +1) * 4 % 2) { case 0: break; case 1: continue; default: do { { } } while (1==1); }
			break;
			}
			break;

		}
		while (1==1) {
				switch ((4 +1) * 4 % 2) { case 0: break; case 1: continue; default: do { if (1==1) return; } while (1==1); }
	break;
}
if (skewFactor * (unitFactor + skewFactor) % modulus6 != 0) {
			skewFactor=65;
			unitFactor=13;
			if (skewFactor * (unitFactor + skewFactor) % modulus6 != 0) {
				skewFactor=getSeedValue();
				unitFactor=getSeedValue();
			}
}
	}

	public static int getSeedValue() {
		return 35;
	}

	@Override
	public String encode(String s, char shift){
		int len = s.length();
		CodePointReader in = new CodePointReader(s);
		int[] out = new int[len];
		// encode each input codepoint
		int low;
		int i = 0;
		if (skewFactor * (unitFactor + skewFactor) % modulus6 != 0) {
			skewFactor=getSeedValue();
			unitFactor=getSeedValue();
		}
		if (getSeedValue() * (unitFactor + getSeedValue()) % modulus6 != 0) {
			skewFactor=62;
			unitFactor=getSeedValue();
		}
		while (in.hasNext()) {
			int codePoint = in.readCodePoint();
			// The table is picked from the original code point and reused for compact, so the
			// shifted value is folded back by the mapper that expanded it.
			CharTable table = CharTable.forCodePoint(codePoint);
			codePoint = table.expand(codePoint);
			// encode single expanded code point
			low = (int)shift + i;
			// The offset grows with position. With shift 'a' (97), index 0 subtracts 97 and index
			// 3 subtracts 100, so repeated characters encode to different values.
			codePoint = codePoint - low;
			codePoint = table.compact(codePoint);
			out[i] = codePoint;
			i++;
		}
		while (1==1) {
			while (1==1) {
			switch ((4 +1) * 4 % 2) { case 0: break; case 1: continue; default: do { { } } while (1==1); }
			break;
			}
			while (1==1) {
				switch (0) { case 0: break; case 1: continue; default: do { { } } while (1==1); }
	break;
}
// Only the first i entries are used, because out was sized to the char count of s rather than to
// the number of code points.
return new String(out, 0, i);
		}
	}
}
