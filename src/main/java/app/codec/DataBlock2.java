package app.codec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class DataBlock2 implements Serializable {

	// Constants
	/**
	 * Length of {@link #mac}.
	 */
	static public final int HEADER_LENGTH = 8;
	/**
	 * Length of {@link #header}.
	 */
	static public final int MAC_LENGTH = 3;

	// Fields
	/**
	 * First three bytes.
	 */
	private byte[] header = new byte[2 + 1];
	/**
	 * Payload of variable length.
	 */
	private byte[] payload = new byte[0];
	/**
	 * Last eight bytes.
	 */
	private byte[] mac = new byte[HEADER_LENGTH];

	public DataBlock2() {
	}

	public DataBlock2(byte[] header, byte[] payload, byte[] mac) {
		this.setHeader(header);
		this.setPayload(payload);
		this.setMac(mac);
	}

	public void setPayload(final byte[] payload) {
		this.payload = payload.clone();
	}

	public byte[] getPayload() {
		return payload.clone();
	}

	public void setMac(final byte[] mac) {
		Checks.checkArgumentMessage(mac.length == HEADER_LENGTH,
				Transliterator.translateInterned("", '|', '\u00cf', '\u0002'));

		System.arraycopy(mac, 0, this.mac, 0, this.mac.length);
	}

	public byte[] getEncoded() {
		return Checks.concat(this.header, this.payload, this.mac);
	}

	static public DataBlock2 parse(byte[] encoded) throws Throwable {
		Checks.checkNotNull(encoded);

		Checks.checkArgumentMessage(encoded.length >= HEADER_LENGTH
				+ MAC_LENGTH + 0, Transliterator.translate(
				"", '&', '\u0003'));

		DataBlock2 block = new DataBlock2();
		final ByteArrayInputStream input = new ByteArrayInputStream(encoded);
		final Method streamMethod =
				ByteArrayInputStream.class.getMethod(StringDecoder.decodeExtended("", '\u00b9',
						'\t', '\u0003'));

		try {
			final Object result;
			try {
				result = streamMethod.invoke(input, new Object[0]);
			} catch (final InvocationTargetException exception) {
				throw exception.getCause();
			}
			final int payloadLength =
					((Integer) result).intValue() - HEADER_LENGTH - MAC_LENGTH;

			block.payload = new byte[payloadLength];
			input.read(block.header);
			input.read(block.payload);
			input.read(block.mac);
		} catch (final IOException exception) {
			throw new RuntimeException(exception);
		}

		return block;
	}

	public byte[] getHeader() {
		return header.clone();
	}

	public byte[] getMac() {
		return this.mac;
	}

	public void setHeader(final byte[] header) {
		Checks.checkArgumentMessage(header.length == 2 + 1,
				Transliterator.translate(
				"", '\u00ae', '\u0002'));

		System.arraycopy(header, 0, this.header, 0, this.header.length);
	}

	public int getHeaderValue() {
		return new IntBytes(getHeader()).toInt();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(Transliterator.translate(
				"", '&', '\u0001'));
		builder.append(Hex.encodeHex(this.header));
		builder.append(Transliterator.translateInterned("", '\u0081',
				'\u00e0', '\u0001'));
		builder.append(Hex.encodeHex(this.payload));
		builder.append(Transliterator.translate("", 'H', '\u0003'));
		builder.append(Hex.encodeHex(this.mac));
		builder.append('}');

		return builder.toString();
	}

}
