package app.codec;

public class NumberCodec {
	public static byte[] encode(int number) {
		if (number > 999) {
			throw new IllegalStateException(Transliterator.translateInterned("", '@', '\u0092', '\u0002'));
		}
		final byte[] encoding = new IntBytes(number).subSequence(1, 4).toByteArray();
		return encoding;
	}
}
