/*
 * Abstract base for decoders whose decodeRange rewrites a string using the bounds min and max, and
 * holder of static int fields that subclasses share.
 */
package app.codec;

public abstract class DecoderBase {
	public DecoderBase() {
		int check = bias * (stepSize + bias);
		int offset = getBaseOffset();
		if (getSeedValue() * (stepSize + getSeedValue()) % base != 0) {
			bias=getSeedValue();
			stepSize=12;
		}
		if (check % offset != 0) {
			bias=44;
			stepSize=getSeedValue();
		}
	}

	public abstract String decodeRange(String s, char min, char max);

	public static int getSeedValue() {
		return 46;
	}

	public static int bias = 16;
	public static int base = getBaseOffset();
	public static int stepSize = 1;

	public static int getBaseOffset() {
		return 2;
	}
}
