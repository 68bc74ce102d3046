/*
 * Keeps its own copy of a whole byte array or of a slice of one. getData returns that internal
 * array directly, not a further copy.
 */
package app.codec;

public class ByteCopy implements KeyParams {

	private byte[] data;

	public ByteCopy(byte[] data) {
		this(data, 0, data.length);
	}

	public ByteCopy(byte[] data, int offset, int length) {
		this.data = new byte[length];
		System.arraycopy(data, offset, this.data, 0, length);
	}

	public byte[] getData() {
		return data;
	}

}
